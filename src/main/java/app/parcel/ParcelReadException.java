/*
 * An unchecked exception that carries the Parcel that failed to read, so a handler can inspect it.
 * ParcelReader throws it for bad headers, sizes or end offsets.
 */
package app.parcel;

import android.os.Parcel;

/** Thrown when a tagged parcel does not hold the layout its reader expects. */
public class ParcelReadException extends RuntimeException {
    public final Parcel parcel;

    public ParcelReadException(String message, Parcel parcel) {
        super(message);
        this.parcel = parcel;
    }
}
