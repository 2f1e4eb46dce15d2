/*
 * Holds one feature's key, status, result, start and finish times, module and entry strings,
 * service and latency. writeToParcel sends them as fields 1 to 9 in declaration order inside one
 * enclosing object. The CREATOR is the ParcelCreator set up with 13.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** One feature's status, timing and module entry; latency -1 when unset (kind 13). */
public class FeatureRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public final int key;
    public final int status;
    public final int result;
    public final long start;
    public final long finish;
    public final String module;
    public final String entry;
    public final int service;
    public final int latency;

    public FeatureRecord(int key, int status, int result, long start, long finish, String module, String entry, int service, int latency) {
        this.key = key;
        this.status = status;
        this.result = result;
        this.start = start;
        this.finish = finish;
        this.module = module;
        this.entry = entry;
        this.service = service;
        this.latency = latency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int objectStart = ParcelWriter.beginField(parcel, 20293);
        // The size in each header matches the value that follows: 4 for the ints and 8 for the two
        // longs.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(key);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(status);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(result);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(start);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(finish);
        // writeString takes the field id itself, so the strings need no separate header line;
        // module and entry are fields 6 and 7.
        ParcelWriter.writeString(parcel, 6, module);
        ParcelWriter.writeString(parcel, 7, entry);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(service);
        ParcelWriter.writeHeader(parcel, 9, 4);
        // latency is written last as field 9, so an unset -1 still goes out as an ordinary int.
        parcel.writeInt(latency);
        ParcelWriter.endField(parcel, objectStart);
    }
}
