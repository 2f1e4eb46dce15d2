/*
 * Returns the application context, which outlives the activity or service passed in.
 */
package platform;

import android.content.Context;

/** The application context of a component. */
public class AppContextProvider {
    public static Context applicationContext(Context context) {
        return context.getApplicationContext();
    }
}
