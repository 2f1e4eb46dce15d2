/*
 * Parcels a name, an int code and a long value as tagged fields 1 to 3 inside one object field.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A named code with a long value, -1 when unset (kind 9). */
public class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public final long value;
    public final String name;
    public final int code;

    public ErrorInfo(long value, String name, int code) {
        this.value = value;
        this.name = name;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        // The long is a fixed 8-byte field, so -1 is written like any other number, while a null
        // name leaves out field 1 only.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(value);
        ParcelWriter.endField(parcel, start);
    }
}
