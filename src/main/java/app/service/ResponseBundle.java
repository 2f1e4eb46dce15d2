/*
 * Collects a response's extras, error infos, a count and a ParamsRecord in public mutable fields
 * that callers fill in after construction. writeToParcel then sends them as fields 1 to 4 inside
 * one enclosing object, through ParcelWriter's bundle, typed-array and parcelable helpers.
 */
package app.service;

import android.os.Bundle;
import app.common.ErrorInfo;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** Extras, error infos, a count and the request parameters (kind 17). */
public class ResponseBundle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    /**
     * Until set, the references are null and count is 0, and those defaults are what gets written.
     */
    public Bundle extras;
    public ErrorInfo[] errorInfos;
    public int count;
    public ParamsRecord params;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, extras);
        ParcelWriter.writeTypedArray(parcel, 2, errorInfos, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(count);
        ParcelWriter.writeParcelable(parcel, 4, params, flags);
        ParcelWriter.endField(parcel, start);
    }
}
