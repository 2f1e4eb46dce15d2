/*
 * Sends a version and a list of FeatureRecords through a Parcel as fields 1 and 2 inside one
 * enclosing object. The list is optional on the wire. The CREATOR is the ParcelCreator set up with
 * 12.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

import java.util.ArrayList;

/** A version and a list of FeatureRecords (kind 12). */
public class ResultList implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public final int version;
    /**
     * Raw type, but each element must be a Parcelable, because writeTypedList writes every element
     * through its own writeToParcel.
     */
    public final ArrayList records;

    public ResultList(int version, ArrayList records) {
        this.version = version;
        this.records = records;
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
        // A null list leaves field 2 out; an empty list still writes the field with zero entries.
        if (records != null) {
            int listStart = ParcelWriter.beginField(parcel, 2);
            parcel.writeTypedList(records, flags);
            ParcelWriter.endField(parcel, listStart);
        }
        ParcelWriter.endField(parcel, start);
    }
}
