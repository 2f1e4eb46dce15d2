/*
 * Parcels a key string and then a count int. The constructor reads them in the same order, so
 * changing the order on one side needs the same change on the other.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A keyed item with a count, in fixed order (kind 1). */
public class ItemRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);

    public String key;
    public int count;

    public ItemRecord(Parcel parcel) {
        key = parcel.readString();
        count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeInt(count);
    }
}
