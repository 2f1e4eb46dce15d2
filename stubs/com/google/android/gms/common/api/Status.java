// Stand-in for Play services' Status: a status code, its message, a resolution and the pending status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import app.common.PendingStatus;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/**
 * Holds a code, message, resolution intent and pending status, and writes them as fields 1 to 4 of
 * one record.
 */
public class Status implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public final int code;
    public final String message;
    public final PendingIntent intent;
    public final PendingStatus detail;

    public Status(int code, String message, PendingIntent intent, PendingStatus detail) {
        this.code = code;
        this.message = message;
        this.intent = intent;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.writeParcelable(parcel, 4, detail, flags);
        ParcelWriter.endField(parcel, start);
    }
}
