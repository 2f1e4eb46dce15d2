// Stand-in for Play services' TokenData: an auth token with its expiry and granted scopes.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

import java.util.ArrayList;

/**
 * Writes the token's fields as one record, numbered 1 to 7; the expiry and the scope list are left
 * out when null.
 */
public class TokenData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public final int version;
    public final String token;
    public final Long expiry;
    public final boolean cached;
    public final boolean marked;
    public final ArrayList<String> scopes;
    public final String scopeData;

    public TokenData(int version, String token, Long expiry, boolean cached, boolean marked, ArrayList<String> scopes, String scopeData) {
        this.version = version;
        this.token = token;
        this.expiry = expiry;
        this.cached = cached;
        this.marked = marked;
        this.scopes = scopes;
        this.scopeData = scopeData;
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
        ParcelWriter.writeString(parcel, 2, token);
        if (expiry != null) {
            ParcelWriter.writeHeader(parcel, 3, 8);
            parcel.writeLong(expiry);
        }
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(cached ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(marked ? 1 : 0);
        if (scopes != null) {
            int listStart = ParcelWriter.beginField(parcel, 6);
            parcel.writeStringList(scopes);
            ParcelWriter.endField(parcel, listStart);
        }
        ParcelWriter.writeString(parcel, 7, scopeData);
        ParcelWriter.endField(parcel, start);
    }
}
