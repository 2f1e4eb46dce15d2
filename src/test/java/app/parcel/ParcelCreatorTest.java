/*
 * Round-trips records through ParcelCreator, which picks a reader by numeric kind: a record writes
 * itself into a Parcel, the position is rewound and the creator for that kind reads it back. trip
 * checks that the read used the whole parcel, that newArray builds arrays of the record's own
 * class, and that every public field matches through the recursive same comparison. Tagged kinds
 * read objects framed by ParcelWriter headers, where absent fields take defaults and unknown ids
 * are skipped; fixed kinds read a set sequence of values. The error tests write raw header words
 * by hand to reach the size, id and bounds checks.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.versionedparcelable.ParcelImpl;
import app.activity.*;
import app.auth.StatusBundle;
import app.autofill.ParcelWriter;
import app.common.*;
import app.links.LinkRecord;
import app.list.*;
import app.records.*;
import app.service.*;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.*;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    // Writes r, reads it back as kind from position 0, checks newArray's type and every public field.
    static Object trip(int kind, Parcelable r) throws Exception {
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        p.setDataPosition(0);
        ParcelCreator c = new ParcelCreator(kind);
        Object back = c.createFromParcel(p);
        // Position equal to size means the reader consumed exactly what writeToParcel wrote;
        // stopping short would misplace whatever is read next from a shared parcel.
        assertEquals(p.dataSize(), p.dataPosition());
        // newArray(1) is inspected only for its element type, which must be the record class
        // itself.
        assertSame(r.getClass(), c.newArray(1).getClass().getComponentType());
        same(r, back);
        return back;
    }

    /**
     * Compares recursively: nulls by identity, arrays and lists element by element, Bundles and
     * Intents by their text forms, android and java classes by equals, and anything else by exact
     * class plus each public instance field; private fields are never compared.
     */
    static void same(Object a, Object b) throws Exception {
        if (a == null || b == null) {
            assertSame(a, b);
        } else if (a.getClass().isArray()) {
            assertEquals(Array.getLength(a), Array.getLength(b));
            for (int i = 0; i < Array.getLength(a); i++) same(Array.get(a, i), Array.get(b, i));
        } else if (a instanceof List) {
            // Lists go through the array branch, so they compare by contents whatever List class
            // each side is.
            same(((List) a).toArray(), ((List) b).toArray());
        } else if (a instanceof Bundle) {
            ((Bundle) b).size();
            // The size() call above makes the read-back Bundle unparcel its contents, so both
            // toString results list the entries instead of raw parcel data.
            assertEquals(a.toString(), b.toString());
        } else if (a instanceof Intent) {
            // Intent has no value equals, so both sides are compared through their URI strings,
            // which carry the action and the int extra.
            assertEquals(((Intent) a).toUri(0), ((Intent) b).toUri(0));
        } else if (a.getClass().getName().matches("(android|java)\\..*")) {
            // Classes under android. or java. are compared with their own equals.
            assertEquals(a, b);
        } else {
            // Anything else must come back as the same class, then each public non-static field is
            // compared by recursion; statics are not per-instance data and are skipped.
            assertSame(a.getClass(), b.getClass());
            for (Field f : a.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) same(f.get(a), f.get(b));
            }
        }
    }

    /**
     * Returns a mutable ArrayList copy of the items, the list type the records are built with.
     */
    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * A one-entry Bundle, built fresh per call so no two records share an instance.
     */
    static Bundle bundle() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        return b;
    }

    /**
     * One immutable PendingIntent reused by status, the Status record and IntentRecord.
     */
    PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
    Intent intent = new Intent("x").putExtra("k", 2);
    /**
     * Nested inside Status and BinderRecord, so those comparisons recurse into it.
     */
    PendingStatus status = new PendingStatus(1, 2, pi, "m");
    VersionRecord version = new VersionRecord(1, true, true, 2, 3);

    /**
     * Fills every field, so none falls back to a default when read back.
     */
    ClientRequest request() {
        return new ClientRequest(1, 2, 3, "pkg", new Binder(), new Scope[] {new Scope("s", 1)}, bundle(), new Account("n", "t"),
                new ErrorInfo[] {new ErrorInfo(5, "d", 6)}, new ErrorInfo[] {new ErrorInfo(7, "a", 8)}, true, 4, true, "tag");
    }

    @Test
    public void taggedKindsRoundTrip() throws Exception {
        FeatureRecord feature = new FeatureRecord(1, 2, 3, 4, 5, "m", "e", 8, 9);
        ResponseBundle response = new ResponseBundle();
        response.extras = bundle();
        response.errorInfos = new ErrorInfo[] {new ErrorInfo(5, "e", 6)};
        response.count = 3;
        response.params = new ParamsRecord(version, true, false, new int[] {1}, 2, new int[] {3, 4});
        // Ordered by kind: entry i is read back with kind i + 5, so inserting or moving an entry
        // shifts every later kind.
        Parcelable[] records = {
            new TokenData(1, "t", 9L, true, true, list("s"), "d"), new StatusBundle(1, 2, bundle()),
            new SignInConfiguration("k", new GoogleSignInOptions("c")), status, new ErrorInfo(5, "e", 6), new Scope("s", 1),
            new Status(1, "m", pi, status), new ResultList(1, list(feature)), feature,
            new AccountRecord(1, new Account("n", "t"), 2, new GoogleSignInAccount("e")), new BinderRecord(1, new Binder(), status, true, true),
            version, response, response.params, request(), new BoolIntRecord(1, true), new IntentRecord(pi), new IntBoolRecord(1, true)
        };
        for (int kind = 5; kind <= 22; kind++) trip(kind, records[kind - 5]);
        // Kind 29 lies past 23 to 28, the kinds covered in fixedKindsRoundTrip.
        trip(29, new LinkRecord(1, 2, intent));
    }

    // writeResponse leaves out null fields; kind 19 then gives the defaults, and absent fields elsewhere keep theirs.
    @Test
    public void writeResponseDefaults() throws Exception {
        Parcel p = Parcel.obtain();
        // Apart from the four version numbers, every value here is null or false, so the fields
        // writeResponse leaves out must come back as defaults.
        ParcelCreator.writeResponse(new ClientRequest(1, 2, 3, null, null, null, null, null, null, null, false, 4, false, null), p, 0);
        // Appends an empty object right after the response, with nothing between its start and
        // end, for the three reads below.
        int start = ParcelWriter.beginField(p, 20293);
        ParcelWriter.endField(p, start);
        p.setDataPosition(0);
        // Reading stops at the response's own end, leaving the position at the start of the empty
        // object.
        ClientRequest back = (ClientRequest) new ParcelCreator(19).createFromParcel(p);
        assertEquals(List.of(1, 2, 3, 4), List.of(back.version, back.serviceId, back.clientVersion, back.requestType));
        // Defaults are shared constants: both ErrorInfo arrays get the same DEFAULT_INFOS
        // instance.
        assertSame(ClientRequest.DEFAULT_SCOPES, back.scopes);
        assertSame(ClientRequest.DEFAULT_INFOS, back.defaultInfos);
        assertSame(ClientRequest.DEFAULT_INFOS, back.apiInfos);
        // Absent extras read as an empty Bundle, whereas an absent binder or tag stays null.
        assertTrue(back.extras.isEmpty());
        assertNull(back.binder);
        assertNull(back.tag);
        // An empty object: expiry null, latency -1, ErrorInfo value -1.
        int end = p.dataPosition();
        // Each kind reads the same empty object, so the position is rewound to end before every
        // read.
        assertNull(((TokenData) new ParcelCreator(5).createFromParcel(p)).expiry);
        p.setDataPosition(end);
        assertEquals(-1, ((FeatureRecord) new ParcelCreator(13).createFromParcel(p)).latency);
        p.setDataPosition(end);
        assertEquals(-1, ((ErrorInfo) new ParcelCreator(9).createFromParcel(p)).value);
    }

    @Test
    public void fixedKindsRoundTrip() throws Exception {
        // These values are consumed in order by the four constructors below, so this write order
        // must follow their read order.
        Parcel src = Parcel.obtain();
        src.writeString("c");
        src.writeString("i");
        src.writeInt(3);
        src.writeIntArray(new int[] {1, 2});
        src.writeString("p");
        src.setDataPosition(0);
        // Each constructor keeps reading from src where the previous one stopped.
        ComponentRecord component = new ComponentRecord(src);
        ItemRecord item = new ItemRecord(src);
        ArrayRecord array = new ArrayRecord(src);
        ParcelImpl impl = new ParcelImpl(src);
        NamedValue named = new NamedValue();
        named.name = "n";
        named.value = 4;
        MultiListRecord multi = new MultiListRecord();
        multi.primaryKeys = list("a");
        multi.secondaryKeys = list("b", "c");
        multi.components = new ComponentRecord[] {component};
        multi.index = 2;
        multi.selectedKey = "s";
        multi.extraKeys = list("e");
        multi.items = list(item);
        multi.namedValues = list(named);
        StateRecord state = new StateRecord();
        state.position = 1;
        state.offset = 2;
        state.fromEnd = true;
        ArrayStateRecord arrayState = new ArrayStateRecord();
        arrayState.position = 1;
        arrayState.direction = -1;
        arrayState.flag = true;
        arrayState.values = new int[] {7, 8};
        DualArrayRecord dual = new DualArrayRecord();
        dual.position = 1;
        dual.visibleCount = 2;
        dual.firstCount = 2;
        dual.firstValues = new int[] {1, 2};
        dual.secondCount = 1;
        dual.secondValues = new int[] {3};
        dual.reverse = true;
        dual.lastFromEnd = true;
        dual.records = list(arrayState);
        Parcelable[] records = {
            component, item, named, multi, array, state, arrayState, dual, new PendingRecord(intent, 5),
            new SenderRecord(new IntentSender(new Binder()), intent, 1, 2), impl
        };
        // Index i maps to kind i for the first five entries and to i + 18 after that, so state,
        // arrayState, dual, the PendingRecord, the SenderRecord and impl are kinds 23 to 28.
        for (int i = 0; i < records.length; i++) trip(i < 5 ? i : i + 18, records[i]);
        // A PendingRecord with a null intent must also read back as null and leave the parcel
        // fully consumed.
        trip(26, new PendingRecord(null, 6));
    }

    /**
     * Wraps the given ints as the body of one object opened with the same beginField id used
     * above, then rewinds so it can be read at once.
     */
    static Parcel object(int... ints) {
        Parcel p = Parcel.obtain();
        int start = ParcelWriter.beginField(p, 20293);
        for (int i : ints) p.writeInt(i);
        ParcelWriter.endField(p, start);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void errorPaths() {
        // Unknown ids 7 (short header) and 8 (extended) between known fields 1 and 2 are stepped over.
        Parcel p = Parcel.obtain();
        int start = ParcelWriter.beginField(p, 20293);
        ParcelWriter.writeString(p, 1, "n");
        ParcelWriter.writeHeader(p, 7, 4);
        p.writeInt(99);
        ParcelWriter.writeString(p, 8, "skip");
        ParcelWriter.writeHeader(p, 2, 4);
        p.writeInt(3);
        ParcelWriter.endField(p, start);
        p.setDataPosition(0);
        // Kind 9 reads field 1 as name and field 2 as code; the int under id 7 and the string
        // under id 8 are skipped, so field 2 is still found after them.
        ErrorInfo info = (ErrorInfo) new ParcelCreator(9).createFromParcel(p);
        assertEquals("n", info.name);
        assertEquals(3, info.code);

        // The header 4 << 16 | 3 declares field 3 with size 4; kind 5 expects 8 bytes for that
        // field and throws with both sizes in the message.
        ParcelReadException e = assertThrows(ParcelReadException.class, () -> new ParcelCreator(5).createFromParcel(object(4 << 16 | 3, 0)));
        assertEquals("Expected size 8 got 4 (0x4)", e.getMessage());

        // Field 2's int lies past the object's declared end of 4 bytes.
        Parcel over = Parcel.obtain();
        over.writeInt(0xFFFF4F45);
        over.writeInt(4);
        over.writeInt(4 << 16 | 2);
        over.writeInt(5);
        over.setDataPosition(0);
        // Kind 20 must throw instead of taking the 5 from outside the object.
        assertThrows(ParcelReadException.class, () -> new ParcelCreator(20).createFromParcel(over));
        // An object header with another id, and one that declares 64 bytes where 8 follow.
        for (int[] headers : new int[][] {{8 << 16 | 1, 4 << 16 | 7}, {64 << 16 | 20293, 60 << 16 | 7}}) {
            // Each parcel holds the two header words and the value 6; kind 9 must throw
            // ParcelReadException for both.
            Parcel cut = Parcel.obtain();
            for (int i : new int[] {headers[0], headers[1], 6}) cut.writeInt(i);
            cut.setDataPosition(0);
            assertThrows(ParcelReadException.class, () -> new ParcelCreator(9).createFromParcel(cut));
        }

        // Kind 24 with no values writes and reads no array, so the record after it keeps its place.
        Parcel none = Parcel.obtain();
        // Empty, not null, on the writing side.
        ArrayStateRecord empty = new ArrayStateRecord();
        empty.values = new int[0];
        empty.writeToParcel(none, 0);
        StateRecord state = new StateRecord();
        state.position = 5;
        state.writeToParcel(none, 0);
        none.setDataPosition(0);
        // The empty array reads back as null, which trip's field comparison would reject, so this
        // case is checked by hand.
        assertNull(((ArrayStateRecord) new ParcelCreator(24).createFromParcel(none)).values);
        // Reading position 5 shows kind 24 consumed exactly its own bytes.
        assertEquals(5, ((StateRecord) new ParcelCreator(23).createFromParcel(none)).position);
    }
}
