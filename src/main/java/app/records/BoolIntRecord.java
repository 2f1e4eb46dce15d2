/*
 * Parcels a flag and an int as tagged fields 1 and 2, each with a fixed size of 4, inside one
 * object field.
 */
package app.records;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A flag (field 1) and an int (field 2) (kind 20). */
public class BoolIntRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final int value;
    public final boolean flag;

    public BoolIntRecord(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The flag comes first as field 1, the reverse of IntBoolRecord, so the two layouts are
        // not interchangeable; e.g. flag true and value 7 write 1 then 7.
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        ParcelWriter.endField(parcel, start);
    }
}
