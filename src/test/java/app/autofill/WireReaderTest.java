/*
 * Exercises WireReader's decoding of the protobuf wire format: varints, little-endian fixed
 * values, length-prefixed bytes and strings, nested messages, repeated fields and skipped unknown
 * fields, plus the UTF-8 trailing-byte check. Each read returns the position after what it
 * consumed and leaves the decoded value in r, which the tests reuse.
 */
package app.autofill;

import static org.junit.Assert.*;

import com.google.android.gms.internal.auth.E_2;
import com.google.crypto.tink.shaded.protobuf.*;
import com.google.protobuf.ByteString;
import java.util.Arrays;
import org.junit.Test;

public class WireReaderTest {
    /**
     * One shared result object; each read overwrites whatever the previous read left.
     */
    private final E_2 r = new E_2();

    // Messages are unknown-field sets: every field goes through skipField; c marks a message finished with tag 0.
    private static final h0_2 SCHEMA = new h0_2() {
        public void i(Object m, byte[] b, int p, int end, E_2 r) throws G_2 {
            while (p < end) {
                p = WireReader.readVarint32(b, p, r);
                p = WireReader.skipField(r.a, b, p, end, (k0_2) m, r);
            }
        }
        public Object h() { return k0_2.c(); }
        public void c(Object m) { ((k0_2) m).d(0, "done"); }
    };

    /**
     * Takes ints so that byte literals above 0x7F need no casts; each one is cut to its low eight
     * bits.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    @Test
    public void varint32() {
        // A single byte below 0x80 is the value itself, and the next position is 1.
        assertEquals(1, WireReader.readVarint32(b(5), 0, r));
        assertEquals(5, r.a);
        // 0xAC carries 0x2C plus a continuation bit, and the 2 adds 2 << 7 = 256, giving 300 after
        // two bytes.
        assertEquals(2, WireReader.readVarint32(b(0xAC, 2), 0, r));
        assertEquals(300, r.a);
        // Five bytes set all 32 bits, which reads as -1 in an int.
        assertEquals(5, WireReader.readVarint32(b(0xFF, 0xFF, 0xFF, 0xFF, 0x0F), 0, r));
        assertEquals(-1, r.a);
        // A ten-byte varint, the form a negative int64 takes, is consumed in full; the int keeps
        // the low 32 bits, 0xFFFFFFFE = -2, and the trailing 7 is left unread.
        assertEquals(10, WireReader.readVarint32(b(0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1, 7), 0, r));
        assertEquals(-2, r.a);
    }

    @Test
    public void varint64AndFixed() {
        // A 1 in the first byte and another 1 at shift 5 * 7 = 35 give (1 << 35) | 1.
        assertEquals(6, WireReader.readVarint64(b(0x81, 0x80, 0x80, 0x80, 0x80, 1), 0, r));
        assertEquals((1L << 35) | 1, r.b);
        // A final 1 at shift 9 * 7 = 63 sets only the sign bit.
        assertEquals(10, WireReader.readVarint64(b(0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 1), 0, r));
        assertEquals(Long.MIN_VALUE, r.b);
        // Fixed-width values are little-endian: bytes 1, 2, 3, 4 read as 0x04030201.
        assertEquals(0x04030201, WireReader.readFixed32(b(1, 2, 3, 4), 0));
        // Reading starts at the given offset, here after the leading 0.
        assertEquals(0xF4F3F2F1, WireReader.readFixed32(b(0, 0xF1, 0xF2, 0xF3, 0xF4), 1));
        assertEquals(0xF8F7F6F5F4F3F2F1L, WireReader.readFixed64(b(0xF1, 0xF2, 0xF3, 0xF4, 0xF5, 0xF6, 0xF7, 0xF8), 0));
    }

    @Test
    public void bytesAndStrings() throws G_2 {
        // A zero length gives the shared empty ByteString and consumes only the length byte.
        assertEquals(1, WireReader.readBytes(b(0), 0, r));
        assertSame(ByteString.EMPTY, r.c);
        assertEquals(4, WireReader.readBytes(b(3, 'a', 'b', 'c'), 0, r));
        assertEquals(ByteString.copyFromUtf8("abc"), r.c);
        assertEquals(1, WireReader.readString(b(0), 0, r));
        assertEquals("", r.c);
        // The two UTF-8 bytes decode to one character; position 3 is past the length byte and both
        // data bytes.
        assertEquals(3, WireReader.readString(b(2, 0xC3, 0xA9), 0, r));
        assertEquals("\u00e9", r.c);
        // As a length, this varint is -1, and both readers must reject it.
        byte[] negative = b(0xFF, 0xFF, 0xFF, 0xFF, 0x0F);
        assertThrows(G_2.class, () -> WireReader.readBytes(negative, 0, r));
        assertThrows(G_2.class, () -> WireReader.readString(negative, 0, r));
        // A length of 3 with only 2 bytes left must fail rather than read past the array.
        assertThrows(G_2.class, () -> WireReader.readBytes(b(3, 'a', 'b'), 0, r));
    }

    @Test
    public void stringRequireUtf8() throws G_2 {
        // The three-byte euro sign decodes, and 1 + 3 bytes are consumed.
        assertEquals(4, WireReader.readStringRequireUtf8(b(3, 0xE2, 0x82, 0xAC), 0, r));
        assertEquals("\u20ac", r.c);
        // 0x28 is not a trailing byte, so this two-byte sequence is broken.
        assertThrows(G_2.class, () -> WireReader.readStringRequireUtf8(b(2, 0xC3, 0x28), 0, r));
        // 0xC0 0x80 is an overlong encoding and must be refused.
        assertThrows(G_2.class, () -> WireReader.readStringRequireUtf8(b(2, 0xC0, 0x80), 0, r));
    }

    @Test
    public void messageWithinLimit() throws G_2 {
        k0_2 m = k0_2.c();
        // Length 2 covers tag 8 and value 7, ending at position 3, and the 9 beyond is not read;
        // the filled message comes back through r.c.
        assertEquals(3, WireReader.readMessage(m, SCHEMA, b(2, 8, 7, 9), 0, 3, r));
        assertSame(m, r.c);
        assertEquals(Arrays.asList(8), m.tags);
        assertEquals(Arrays.asList(7L), m.values);
        // With a limit of 2, the two-byte body would end at 3, past the limit, so the read fails.
        assertThrows(G_2.class, () -> WireReader.readMessage(k0_2.c(), SCHEMA, b(2, 8, 7, 9), 0, 2, r));
    }

    @Test
    public void repeatedStopBeforeOtherTag() throws G_2 {
        D_2 list = new D_2();
        // The input is message {8:1}, tag 0x0A, message {8:2}, then tag 0x12. Reading stops at the
        // foreign tag and returns 7, that tag's position, so the caller reads it again even though
        // r.a already holds it.
        assertEquals(7, WireReader.readRepeatedMessage(SCHEMA, 0x0A, b(2, 8, 1, 0x0A, 2, 8, 2, 0x12, 0), 0, 9, list, r));
        assertEquals(0x12, r.a);
        assertEquals(2, list.size());
        // Each message gets its field value followed by the "done" entry that SCHEMA.c adds.
        assertEquals(Arrays.asList(2L, "done"), ((k0_2) list.get(1)).values);
        A_2 ints = new A_2();
        // The same pattern for ints under tag 8: 5, then 300, then a stop at tag 0x10, at position
        // 4.
        assertEquals(4, WireReader.readPackedVarint32(8, b(5, 8, 0xAC, 2, 0x10, 1), 0, 6, ints, r));
        assertEquals(0x10, r.a);
        // Reaching the limit also ends the loop, and the values append to the same list.
        assertEquals(3, WireReader.readPackedVarint32(8, b(5, 8, 7), 0, 3, ints, r));
        assertEquals(Arrays.asList(5, 300, 5, 7), ints);
    }

    @Test
    public void skipFieldStoresUnknownFields() throws G_2 {
        k0_2 set = k0_2.c();
        // The fields in order are varint 300, fixed64, length-delimited "hi", an empty
        // length-delimited field and fixed32. Then group 1 holds varint 7 and group 2, group 2
        // holds varint 1 under tag 0x18, and 0x14 and 0x0C close the two groups.
        byte[] in = b(8, 0xAC, 2, 9, 1, 0, 0, 0, 0, 0, 0, 0x80, 0x0A, 2, 'h', 'i', 0x12, 0,
                0x0D, 1, 2, 3, 4, 0x0B, 8, 7, 0x13, 0x18, 1, 0x14, 0x0C);
        SCHEMA.i(set, in, 0, in.length, r);
        // Only start tags are recorded; the end-group tags are consumed but not stored.
        assertEquals(Arrays.asList(8, 9, 0x0A, 0x12, 0x0D, 0x0B), set.tags);
        // The fixed64 bytes 1, 0, ..., 0, 0x80 read little-endian as 0x8000000000000001.
        assertEquals(Arrays.asList(300L, 0x8000000000000001L, ByteString.copyFromUtf8("hi"), ByteString.EMPTY, 0x04030201),
                set.values.subList(0, 5));
        // A group is stored as a nested set with its own tags and values.
        k0_2 group = (k0_2) set.values.get(5);
        assertEquals(Arrays.asList(8, 0x13), group.tags);
        assertEquals(7L, group.values.get(0));
        k0_2 inner = (k0_2) group.values.get(1);
        assertEquals(Arrays.asList(0x18), inner.tags);
        assertEquals(Arrays.asList(1L), inner.values);
    }

    @Test
    public void skipFieldRejects() {
        byte[] in = b(8, 1, 0x0C);
        // Refused tags: 0 and 2 have field number 0, 0x0C ends a group that was never opened, and
        // 0x0E and 0x0F carry the undefined wire types 6 and 7.
        for (int tag : new int[] {0, 2, 0x0C, 0x0E, 0x0F})
            assertThrows(G_2.class, () -> WireReader.skipField(tag, in, 0, 3, k0_2.c(), r));
        // A group opened by 0x0B whose limit of 2 comes before its closing tag must fail.
        assertThrows(G_2.class, () -> WireReader.skipField(0x0B, in, 0, 2, k0_2.c(), r));
        // 0x14, the end tag for field 2, does not match the open group of field 1.
        assertThrows(G_2.class, () -> WireReader.skipField(0x0B, b(8, 1, 0x14), 0, 3, k0_2.c(), r));
    }

    @Test
    public void isNotTrailingByte() {
        // UTF-8 trailing bytes are exactly 0x80 to 0xBF, and all 256 byte values are checked.
        for (int v = 0; v < 256; v++)
            assertEquals(v < 0x80 || v > 0xBF, Utf8Checks.isNotTrailingByte((byte) v));
    }
}
