/*
 * Parcels a list's saved state as untagged values in a fixed order. Each int array is preceded by
 * its count, then come three flags as 0 or 1, then the records list.
 */
package app.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

/** A list's saved state: position, two counted int arrays, three flags and its records (kind 25). */
public class DualArrayRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public int position;
    public int visibleCount;
    public int firstCount;
    public int secondCount;
    public int[] firstValues;
    public int[] secondValues;
    public boolean reverse;
    public boolean fromEnd;
    public boolean lastFromEnd;
    public ArrayList records;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(visibleCount);
        parcel.writeInt(firstCount);
        // The stored count, not the array, decides whether the array is written; e.g. firstCount 0
        // writes just 0 and skips firstValues even if it holds values.
        if (firstCount > 0) {
            parcel.writeIntArray(firstValues);
        }
        parcel.writeInt(secondCount);
        if (secondCount > 0) {
            parcel.writeIntArray(secondValues);
        }
        parcel.writeInt(reverse ? 1 : 0);
        parcel.writeInt(fromEnd ? 1 : 0);
        parcel.writeInt(lastFromEnd ? 1 : 0);
        // writeList writes each element with its own type tag, so the records' types decide how
        // they are read back.
        parcel.writeList(records);
    }
}
