/*
 * Parcels a name string and then an int value, untagged, so a reader must take them back in that
 * order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A name and an int value, in fixed order (kind 2). */
public class NamedValue implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public String name;
    public int value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(value);
    }
}
