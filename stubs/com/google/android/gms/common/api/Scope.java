// Stand-in for Play services' Scope: a named OAuth scope (field 2) with its version (field 1).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/**
 * Writes the version as field 1 and the name as field 2 of one record.
 */
public class Scope implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final String name;
    public final int version;

    public Scope(String name, int version) {
        this.name = name;
        this.version = version;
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
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.endField(parcel, start);
    }
}
