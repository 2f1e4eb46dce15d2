package media;

import android.os.Build;

/** Facts about the device, for logs. */
public final class MediaUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
