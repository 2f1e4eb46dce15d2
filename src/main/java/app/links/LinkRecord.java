/*
 * Parcels a version, a code and an optional Intent as tagged fields 1 to 3 inside one object
 * field.
 */
package app.links;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A version, a code and an Intent; what every unlisted kind reads. */
public class LinkRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(-1);

    public final int version;
    public final int code;
    public final Intent intent;

    public LinkRecord(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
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
        // A null Intent writes no field 3; otherwise the Intent is written in place without a
        // class name, so its reader must use Intent's creator.
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.endField(parcel, start);
    }
}
