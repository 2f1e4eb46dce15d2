/*
 * Parcels a version, a status code, an optional PendingIntent and an optional message as tagged
 * fields 1 to 4 inside one object field.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A status code with the PendingIntent that resolves it and a message (kind 8). */
public class PendingStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final int version;
    public final int code;
    public final PendingIntent intent;
    public final String message;

    public PendingStatus(int version, int code, PendingIntent intent, String message) {
        this.version = version;
        this.code = code;
        this.intent = intent;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        // The PendingIntent writes itself without a class name, so a reader needs PendingIntent's
        // creator. A null intent or message drops field 3 or field 4, while fields 1 and 2 are
        // always present with size 4.
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.writeString(parcel, 4, message);
        ParcelWriter.endField(parcel, start);
    }
}
