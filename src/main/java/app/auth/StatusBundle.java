/*
 * Parcels a version, a status code and an optional Bundle in the tagged layout. Numbered fields
 * sit inside one object field, so ParcelReader can read them back by id.
 */
package app.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A version, a status code and a Bundle (kind 6). */
public class StatusBundle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    public final int version;
    public final int code;
    public final Bundle bundle;

    public StatusBundle(int version, int code, Bundle bundle) {
        this.version = version;
        this.code = code;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The object field is opened first, and endField patches its size in once every field is
        // written, so the two calls must pair around all the fields.
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        // Field 3 is left out entirely when bundle is null, while fields 1 and 2 always appear
        // with a fixed size of 4.
        ParcelWriter.writeBundle(parcel, 3, bundle);
        ParcelWriter.endField(parcel, start);
    }
}
