/*
 * Sends a version, an IBinder, a PendingStatus and two flags through a Parcel as fields 1 to 5
 * inside one enclosing object. Booleans go out as ints, and a missing binder drops its field. The
 * CREATOR is the ParcelCreator set up with 15.
 */
package app.service;

import android.os.IBinder;
import app.common.PendingStatus;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A version, a binder, its status and two flags (kind 15). */
public class BinderRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final int version;
    public final IBinder binder;
    public final PendingStatus status;
    public final boolean enabled;
    public final boolean shared;

    public BinderRecord(int version, IBinder binder, PendingStatus status, boolean enabled, boolean shared) {
        this.version = version;
        this.binder = binder;
        this.status = status;
        this.enabled = enabled;
        this.shared = shared;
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
        // When binder is null, field 2 is left out entirely rather than written empty, so a reader
        // sees only ids 1, 3, 4 and 5.
        if (binder != null) {
            // The binder gets its own nested begin/end pair inside the outer one, closed before
            // field 3 starts.
            int binderStart = ParcelWriter.beginField(parcel, 2);
            parcel.writeStrongBinder(binder);
            ParcelWriter.endField(parcel, binderStart);
        }
        ParcelWriter.writeParcelable(parcel, 3, status, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Each flag goes out as 1 for true or 0 for false, after a 4-byte header.
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(shared ? 1 : 0);
        ParcelWriter.endField(parcel, start);
    }
}
