/*
 * Parcels list state as plain ints in fixed order with no tags. A reader must take position,
 * direction, flag, count and values back in exactly this order.
 */
package app.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/** A position, a direction, a flag and int values, in fixed order (kind 24). */
public class ArrayStateRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public int position;
    public int direction;
    public boolean flag;
    public int[] values;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(direction);
        parcel.writeInt(flag ? 1 : 0);
        // The count, then the array with its own length only when the count is above 0.
        int count = values == null ? 0 : values.length;
        parcel.writeInt(count);
        // A null or empty array writes only the count 0; e.g. values {4, 7} write 2, then
        // writeIntArray's own length 2, then 4 and 7.
        if (count > 0) {
            parcel.writeIntArray(values);
        }
    }
}
