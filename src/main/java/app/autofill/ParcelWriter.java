/*
 * Writes the tagged layout that ParcelReader reads. Each field is an int header with the id in the
 * low 16 bits and the size in the high bits. For variable-length values the high bits are instead
 * an all-ones marker, followed by a size int that is patched in once the data is written. Objects
 * are wrapped the same way, with beginField and endField around their numbered fields.
 */
package app.autofill;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes the tagged layout that ParcelReader reads: field headers with the id in the low 16 bits. */
public final class ParcelWriter {

    private ParcelWriter() {}

    // Writes an extended header (size to follow as an int) and returns the offset the field starts at.
    public static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // The 0 is a placeholder that endField overwrites once the field's length is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the size of the field opened by beginField.
    public static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder's offset; e.g. start 8 and end 40 write 32 there, then
        // writing resumes at 40 after the field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // The size must fit in 16 bits and must not be 0xFFFF, or readSize would take it as the
        // extended marker; the callers shown pass only 4 or 8.
        parcel.writeInt(size << 16 | id);
    }

    // Null values write no field, so the reader keeps its default.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            endField(parcel, start);
        }
    }

    /**
     * The value writes itself in place without a class name, so the reader must supply the
     * matching creator.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            endField(parcel, start);
        }
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeTypedArray(value, flags);
            endField(parcel, start);
        }
    }
}
