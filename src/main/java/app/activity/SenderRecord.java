/*
 * Holds what is needed to start an IntentSender: the sender, an optional fill-in Intent, and the
 * flag mask and values. They are parcelled untagged in that fixed order, so a reader must take all
 * four back in the same order.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/** An IntentSender to start, with its fill-in Intent and flag mask and values (kind 27). */
public class SenderRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);

    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRecord(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeParcelable records each object's class name and writes a null marker itself,
        // so either object may be null here.
        parcel.writeParcelable(sender, flags);
        parcel.writeParcelable(fillInIntent, flags);
        parcel.writeInt(flagsMask);
        parcel.writeInt(flagsValues);
    }
}
