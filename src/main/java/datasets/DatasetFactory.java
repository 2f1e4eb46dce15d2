/*
 * Returns a new Dataset.Builder with the given RemoteViews as its default presentation, for the
 * caller to fill and build.
 */
package datasets;

import android.service.autofill.Dataset;
import android.widget.RemoteViews;

/** Starts a Dataset shown with the given presentation. */
public class DatasetFactory {
    public static Dataset.Builder create(RemoteViews presentation) {
        return new Dataset.Builder(presentation);
    }
}
