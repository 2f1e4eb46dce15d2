/*
 * Maps the platform's active network info onto small integer type codes. Pairs that lookup with a
 * listener held only weakly, so the watcher never keeps the listener alive.
 */
package media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;

/** Tells a weakly held listener the current network type from its source. */
public class NetworkTypeWatcher {
    /** The active network's type: 1 offline, 2 Wi-Fi, 3 to 6 and 9 cellular, 7 Ethernet, 8 other. */
    public static class TypeSource {
        public final Context context;

        public TypeSource(Context context) {
            this.context = context;
        }

        public int getNetworkType() {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null info means no active network; a network that exists but is not yet connected
            // also reads as offline (1) until it is up.
            if (info == null || !info.isConnected()) {
                return 1;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 7;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 5;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return 9;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            return 6;
                        // Any mobile subtype not listed above, such as UMTS or HSPA, lands here as
                        // 4.
                        default:
                            return 4;
                    }
                // Any type not matched above, for example Bluetooth or VPN, gives 8.
                default:
                    return 8;
            }
        }
    }

    /**
     * A raw WeakReference: get returns null once the listener has been collected, and callers must
     * check for that.
     */
    public final WeakReference listenerRef;
    public final TypeSource typeSource;

    public NetworkTypeWatcher(Object listener, TypeSource typeSource) {
        this.listenerRef = new WeakReference(listener);
        this.typeSource = typeSource;
    }
}
