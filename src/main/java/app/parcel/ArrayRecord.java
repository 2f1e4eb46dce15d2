/*
 * Reads and writes one int array with no tags. The constructor's createIntArray mirrors
 * writeToParcel's writeIntArray, so a null array round-trips as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** An int array, in fixed order (kind 4). */
public class ArrayRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public int[] values;

    public ArrayRecord(Parcel parcel) {
        values = parcel.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeIntArray(values);
    }
}
