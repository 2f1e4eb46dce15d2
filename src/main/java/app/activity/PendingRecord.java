/*
 * Parcels an activity result as the result code, then a presence marker, then the Intent only if
 * one is set.
 */
package app.activity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/** An activity result: an optional Intent and the result code (kind 26). */
public class PendingRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);

    public final Intent intent;
    public final int resultCode;

    public PendingRecord(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        // The 0/1 marker comes before any Intent data so a reader knows whether Intent data
        // follows; e.g. code 5 with no Intent writes just 5 then 0.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
