// Stand-in for androidx.versionedparcelable.ParcelImpl: a parcelled wrapper, here of one String payload.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    /**
     * Holds a String, where the androidx ParcelImpl wraps a VersionedParcelable.
     */
    public final String payload;

    public ParcelImpl(Parcel parcel) {
        payload = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(payload);
    }
}
