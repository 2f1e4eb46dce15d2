/*
 * Sends a VersionRecord, two flags, two id arrays and a limit through a Parcel as fields 1 to 6.
 * The VersionRecord goes out as a nested parcelable, and the optional arrays go through writeIds.
 * The CREATOR is the ParcelCreator set up with 18.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A VersionRecord, two flags, included and excluded ids and a limit (kind 18). */
public class ParamsRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public final VersionRecord version;
    public final boolean enabled;
    public final boolean required;
    public final int[] includedIds;
    public final int limit;
    public final int[] excludedIds;

    public ParamsRecord(VersionRecord version, boolean enabled, boolean required, int[] includedIds, int limit, int[] excludedIds) {
        this.version = version;
        this.enabled = enabled;
        this.required = required;
        this.includedIds = includedIds;
        this.limit = limit;
        this.excludedIds = excludedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, version, flags);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(required ? 1 : 0);
        writeIds(parcel, 4, includedIds);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(limit);
        // excludedIds comes after limit, which keeps the ids in order 1 to 6 even though the two
        // arrays are not next to each other.
        writeIds(parcel, 6, excludedIds);
        ParcelWriter.endField(parcel, start);
    }

    /**
     * Writes an int array as its own begin/end field under the given id, or writes nothing when
     * the array is null. So null and empty differ: an empty array still produces field 4 or 6 with
     * zero elements, while null leaves that id out.
     */
    private static void writeIds(Parcel parcel, int id, int[] ids) {
        if (ids != null) {
            int start = ParcelWriter.beginField(parcel, id);
            parcel.writeIntArray(ids);
            ParcelWriter.endField(parcel, start);
        }
    }
}
