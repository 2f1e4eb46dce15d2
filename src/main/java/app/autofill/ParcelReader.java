/*
 * Reads values from the tagged parcel layout that ParcelWriter produces. A caller first calls
 * readHeader to get the end offset. It then reads each field's int header and passes it to a typed
 * read or to skipField, and finally calls checkEnd with that offset. Each typed read takes its
 * size from the header, so the caller must already have consumed the header int.
 */
package app.autofill;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReadException;

import java.util.ArrayList;

/** Reads the tagged layout: an object header, then fields that each start with an int header. */
public final class ParcelReader {

    private ParcelReader() {}

    // Reads the object header (id 20293) and returns the offset where the object's fields end.
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        // readSize may itself consume an extended size int, so end is measured from after it; e.g.
        // an extended header at 0 with size 24 leaves position 8 and gives end 32.
        int size = readSize(parcel, header);
        int end = parcel.dataPosition() + size;
        // Only the low 16 bits are checked against the id, and an end beyond the parcel's data is
        // rejected before any field is read.
        if ((header & 0xFFFF) != 20293 || end > parcel.dataSize()) {
            throw new ParcelReadException("Bad object header 0x" + Integer.toHexString(header) + " end=" + end, parcel);
        }
        return end;
    }

    // The high 16 bits hold the size, unless they are all set: then the size is the next int.
    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00040002 gives size 4, while 0xFFFF0003 makes the next int the size; a
        // short header can therefore hold sizes up to 65534.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumps past the field's data without reading it, so unknown ids can be ignored; the
        // declared size alone decides where the next header is read.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkEnd(Parcel parcel, int end) {
        // Any position other than end fails, whether the fields were read past end or stopped
        // short of it.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
    }

    private static void expectSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // A fixed-size field must declare exactly 4 bytes; any other size throws instead of being
        // read as the wrong type.
        expectSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        expectSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A zero-size field reads as null. Otherwise the position is reset to start + size afterwards,
     * so the declared size, not what readString consumed, decides where the next header begins.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Follows the same rules as readString: a zero size gives null, and the position is reset to
     * the field's declared end.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads from the current position; the reset below skips any bytes it leaves
        // unread inside the field.
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createTypedArrayList reads its own element count from the data, so the field's content
        // is a counted list.
        ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
