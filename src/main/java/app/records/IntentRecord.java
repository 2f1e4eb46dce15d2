/*
 * Wraps one PendingIntent so it can travel in a Parcel. writeToParcel writes the intent as field 1
 * inside one enclosing object, and the CREATOR is the shared ParcelCreator set up with 21.
 */
package app.records;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** One PendingIntent (kind 21). */
public class IntentRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public final PendingIntent intent;

    public IntentRecord(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position beginField returns must go to the matching endField, so the parcelable
        // written between the two calls lies inside that enclosing object.
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, intent, flags);
        ParcelWriter.endField(parcel, start);
    }
}
