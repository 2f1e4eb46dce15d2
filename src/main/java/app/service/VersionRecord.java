/*
 * Holds a version code, two flags, a batch size and a period, all immutable. writeToParcel sends
 * them as fields 1 to 5 inside one enclosing object. The CREATOR is the ParcelCreator set up with
 * 16.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A version code, two flags, a batch size and a period (kind 16). */
public class VersionRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);

    public final int code;
    public final boolean enabled;
    public final boolean required;
    public final int batch;
    public final int period;

    public VersionRecord(int code, boolean enabled, boolean required, int batch, int period) {
        this.code = code;
        this.enabled = enabled;
        this.required = required;
        this.batch = batch;
        this.period = period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        // All five values go out as ints, each after a 4-byte header, with the flags as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(required ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(batch);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(period);
        ParcelWriter.endField(parcel, start);
    }
}
