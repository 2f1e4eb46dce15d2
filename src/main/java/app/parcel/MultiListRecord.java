/*
 * Parcels key lists, components, an index, a selected key and two typed lists, untagged, in the
 * fixed order of the calls below.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Key lists, components, items and named values, in the fixed order kind 3 reads. */
public class MultiListRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public String selectedKey;
    public ArrayList extraKeys;
    public ArrayList items;
    public ArrayList namedValues;
    public ArrayList<String> primaryKeys;
    public ArrayList<String> secondaryKeys;
    public ComponentRecord[] components;
    public int index;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order differs from the declaration order: primary keys, secondary keys and
        // components come first, so a reader must follow these calls, not the fields.
        parcel.writeStringList(primaryKeys);
        parcel.writeStringList(secondaryKeys);
        parcel.writeTypedArray(components, flags);
        parcel.writeInt(index);
        parcel.writeString(selectedKey);
        parcel.writeStringList(extraKeys);
        // writeTypedList writes elements without class names, so items and namedValues must each
        // hold a Parcelable type the reader knows.
        parcel.writeTypedList(items, flags);
        parcel.writeTypedList(namedValues, flags);
    }
}
