/*
 * Parcels a single name string; the constructor reads it back from the same spot writeToParcel
 * writes it, and a null name round-trips as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A named component, in fixed order (kind 0). */
public class ComponentRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public String name;

    public ComponentRecord(Parcel parcel) {
        name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
