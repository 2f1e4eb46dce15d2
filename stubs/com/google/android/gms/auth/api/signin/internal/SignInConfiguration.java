// Stand-in for Play services' SignInConfiguration: a consumer key with its sign-in options.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/**
 * Holds a key and its sign-in options, and writes them as fields 2 and 5 of one record.
 */
public class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public final String key;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String key, GoogleSignInOptions options) {
        this.key = key;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, key);
        ParcelWriter.writeParcelable(parcel, 5, options, flags);
        ParcelWriter.endField(parcel, start);
    }
}
