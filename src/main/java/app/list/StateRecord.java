/*
 * Parcels a list's saved position, offset and direction as three untagged ints in this order, with
 * the flag as 1 or 0.
 */
package app.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/** A list's saved position, offset and direction, in fixed order (kind 23). */
public class StateRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public int position;
    public int offset;
    public boolean fromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(offset);
        parcel.writeInt(fromEnd ? 1 : 0);
    }
}
