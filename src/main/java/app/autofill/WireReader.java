/*
 * Decodes protobuf wire-format input from a byte array. Most readers return the position just past
 * what they consumed; readFixed32 and readFixed64 return the value itself. Other results come back
 * through the registers argument: 32-bit varints in registers.a, 64-bit varints in registers.b,
 * and strings, byte strings and messages in registers.c. Each call overwrites what an earlier one
 * left there, so a caller must take a value out before reading on.
 */
package app.autofill;

public abstract class WireReader {
    /**
     * Reads a varint length, then that many bytes. A negative length, or one running past the end
     * of the array, throws; zero gives ByteString.EMPTY without copying. Example: 03 61 62 63 at
     * position 0 leaves a three-byte ByteString in registers.c and returns 4.
     */
    public static int readBytes(byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        int start = readVarint32(bytes, position, registers);
        int length = registers.a;
        if (length >= 0) {
            if (length <= bytes.length - start) {
                if (length == 0) {
                    registers.c = com.google.protobuf.ByteString.EMPTY;
                    return start;
                }
                registers.c = com.google.protobuf.ByteString.copyFrom(bytes, start, length);
                return start + length;
            }
            throw com.google.crypto.tink.shaded.protobuf.G_2.g();
        }
        throw com.google.crypto.tink.shaded.protobuf.G_2.e();
    }

    /**
     * Little-endian: the byte at position is lowest, e.g. 01 02 00 00 gives 513. Masking each byte
     * with 255 keeps a negative byte's sign bits out of the higher positions.
     */
    public static int readFixed32(byte[] bytes, int position) {
        int second = bytes[position + 1] & 255;
        return ((bytes[position + 3] & 255) << 24) | (second << 8) | (bytes[position] & 255) | ((bytes[position + 2] & 255) << 16);
    }

    /**
     * Same little-endian assembly over eight bytes, masked in long arithmetic so shifts of 32 to
     * 56 keep their bits.
     */
    public static long readFixed64(byte[] bytes, int position) {
        long second = bytes[position + 1];
        long fourth = bytes[position + 3];
        long sixth = bytes[position + 5];
        return ((sixth & 255) << 40) | (bytes[position] & 255L) | ((second & 255) << 8) | ((bytes[position + 2] & 255L) << 16) | ((fourth & 255) << 24) | ((bytes[position + 4] & 255L) << 32) | ((bytes[position + 6] & 255L) << 48) | ((255L & bytes[position + 7]) << 56);
    }

    /**
     * Reads the length prefix inline, finishing it with readVarint32Slow when the first byte is
     * negative, and requires the body to fit before limit. Example: length byte 02 at position 10
     * gives start 11 and end 13; schema.i gets those bounds and 13 is returned.
     */
    public static int readMessage(Object message, com.google.crypto.tink.shaded.protobuf.h0_2 schema, byte[] bytes, int position, int limit, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        int start = position + 1;
        int length = bytes[position];
        if (length < 0) {
            start = readVarint32Slow(length, bytes, start, registers);
            length = registers.a;
        }
        if (length >= 0 && length <= limit - start) {
            int end = start + length;
            schema.i(message, bytes, start, end, registers);
            registers.c = message;
            return end;
        }
        throw com.google.crypto.tink.shaded.protobuf.G_2.g();
    }

    /**
     * Reads one varint value, then keeps reading values while the next tag equals tag, stopping at
     * limit or at the first other tag. On a mismatch next still points at that tag, so the caller
     * reads it again; list must be an A_2 or the cast throws ClassCastException.
     */
    public static int readPackedVarint32(int tag, byte[] bytes, int position, int limit, com.google.crypto.tink.shaded.protobuf.D_2 list, com.google.android.gms.internal.auth.E_2 registers) {
        com.google.crypto.tink.shaded.protobuf.A_2 intList = (com.google.crypto.tink.shaded.protobuf.A_2) list;
        int next = readVarint32(bytes, position, registers);
        intList.j(registers.a);
        while (next < limit) {
            int afterTag = readVarint32(bytes, next, registers);
            if (tag != registers.a) {
                break;
            }
            next = readVarint32(bytes, afterTag, registers);
            intList.j(registers.a);
        }
        return next;
    }

    /**
     * Same loop as readPackedVarint32, for messages: each element comes from schema.h, is read by
     * readMessage within limit, passed to schema.c and appended to list.
     */
    public static int readRepeatedMessage(com.google.crypto.tink.shaded.protobuf.h0_2 schema, int tag, byte[] bytes, int position, int limit, com.google.crypto.tink.shaded.protobuf.D_2 list, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        Object message = schema.h();
        int next = readMessage(message, schema, bytes, position, limit, registers);
        schema.c(message);
        registers.c = message;
        list.add(message);
        while (next < limit) {
            int afterTag = readVarint32(bytes, next, registers);
            if (tag != registers.a) {
                break;
            }
            message = schema.h();
            next = readMessage(message, schema, bytes, afterTag, limit, registers);
            schema.c(message);
            registers.c = message;
            list.add(message);
        }
        return next;
    }

    /**
     * Decodes a varint length, then that many bytes as UTF-8 through the String constructor, which
     * replaces malformed sequences instead of throwing; length 0 returns an empty string.
     */
    public static int readString(byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        int start = readVarint32(bytes, position, registers);
        int length = registers.a;
        if (length >= 0) {
            if (length == 0) {
                registers.c = "";
                return start;
            }
            registers.c = new String(bytes, start, length, java.nio.charset.StandardCharsets.UTF_8);
            return start + length;
        }
        throw com.google.crypto.tink.shaded.protobuf.G_2.e();
    }

    public static int readStringRequireUtf8(byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        int start = readVarint32(bytes, position, registers);
        int length = registers.a;
        if (length >= 0) {
            if (length == 0) {
                registers.c = "";
                return start;
            }
            registers.c = com.google.crypto.tink.shaded.protobuf.w0_2.a.a(bytes, start, length);
            return start + length;
        }
        throw com.google.crypto.tink.shaded.protobuf.G_2.e();
    }

    /**
     * A first byte with the high bit clear is the whole value, e.g. 05 gives 5 and returns
     * position + 1; anything else goes to readVarint32Slow with that byte already consumed.
     */
    public static int readVarint32(byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) {
        int next = position + 1;
        byte b = bytes[position];
        if (b >= 0) {
            registers.a = b;
            return next;
        }
        return readVarint32Slow(b, bytes, next, registers);
    }

    /**
     * Folds in 7 bits from each byte at shifts 7, 14, 21 and 28, ending at the first byte whose
     * high bit is clear; that byte is non-negative, so it needs no mask. Example: AC 02 gives 44 |
     * (2 << 7) = 300 and returns position + 1.
     */
    public static int readVarint32Slow(int firstByte, byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) {
        int value = firstByte & 127;
        int next = position + 1;
        byte b = bytes[position];
        if (b >= 0) {
            registers.a = value | (b << 7);
            return next;
        }
        value |= (b & Byte.MAX_VALUE) << 7;
        b = bytes[next++];
        if (b >= 0) {
            registers.a = value | (b << 14);
            return next;
        }
        value |= (b & Byte.MAX_VALUE) << 14;
        b = bytes[next++];
        if (b >= 0) {
            registers.a = value | (b << 21);
            return next;
        }
        value |= (b & Byte.MAX_VALUE) << 21;
        b = bytes[next++];
        if (b >= 0) {
            registers.a = value | (b << 28);
            return next;
        }
        value |= (b & Byte.MAX_VALUE) << 28;
        // Skip the remaining bytes of an over-long varint.
        while (true) {
            int after = next + 1;
            if (bytes[next] >= 0) {
                registers.a = value;
                return after;
            }
            next = after;
        }
    }

    /**
     * Returns single-byte values at once. Otherwise it combines the first two bytes, and the loop
     * adds 7 more bits per byte while the last byte read has its high bit set. Example: 80 01
     * gives 128 and returns position + 2.
     */
    public static int readVarint64(byte[] bytes, int position, com.google.android.gms.internal.auth.E_2 registers) {
        int next = position + 1;
        long first = bytes[position];
        if (first >= 0) {
            registers.b = first;
            return next;
        }
        int index = position + 2;
        byte b = bytes[next];
        long value = (first & 127) | ((b & 127) << 7);
        int shift = 7;
        while (b < 0) {
            shift += 7;
            b = bytes[index];
            // The long cast comes before the shift, because an int shift would take the count
            // modulo 32.
            value |= (long) (b & 127) << shift;
            index++;
        }
        registers.b = value;
        return index;
    }

    /**
     * Passes an unrecognized field to unknownFields.d under its tag and returns the position after
     * it. The low three bits of tag are the wire type: 0 is a varint read as 64-bit, 1 is eight
     * fixed bytes, 2 is a length-prefixed ByteString, 3 is a group and 5 is four fixed bytes.
     * Field number 0, or any other wire type including 4, throws.
     */
    public static int skipField(int tag, byte[] bytes, int position, int limit, com.google.crypto.tink.shaded.protobuf.k0_2 unknownFields, com.google.android.gms.internal.auth.E_2 registers) throws com.google.crypto.tink.shaded.protobuf.G_2 {
        if ((tag >>> 3) != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                int next = readVarint64(bytes, position, registers);
                unknownFields.d(tag, Long.valueOf(registers.b));
                return next;
            } else if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType == 5) {
                            unknownFields.d(tag, Integer.valueOf(readFixed32(bytes, position)));
                            return 4 + position;
                        }
                        throw com.google.crypto.tink.shaded.protobuf.G_2.a();
                    }
                    // Group: skip nested fields up to the matching end-group tag.
                    com.google.crypto.tink.shaded.protobuf.k0_2 group = com.google.crypto.tink.shaded.protobuf.k0_2.c();
                    // The end-group tag keeps the field number with wire type 4, e.g. tag 0B
                    // (field 1, type 3) expects 0C.
                    int endTag = (tag & -8) | 4;
                    int innerTag = 0;
                    while (true) {
                        if (position >= limit) {
                            break;
                        }
                        position = readVarint32(bytes, position, registers);
                        innerTag = registers.a;
                        if (innerTag == endTag) {
                            break;
                        }
                        position = skipField(innerTag, bytes, position, limit, group, registers);
                    }
                    if (position <= limit && innerTag == endTag) {
                        unknownFields.d(tag, group);
                        return position;
                    }
                    throw com.google.crypto.tink.shaded.protobuf.G_2.f();
                }
                int start = readVarint32(bytes, position, registers);
                int length = registers.a;
                if (length >= 0) {
                    if (length <= bytes.length - start) {
                        if (length == 0) {
                            unknownFields.d(tag, com.google.protobuf.ByteString.EMPTY);
                            return start;
                        }
                        unknownFields.d(tag, com.google.protobuf.ByteString.copyFrom(bytes, start, length));
                        return start + length;
                    }
                    throw com.google.crypto.tink.shaded.protobuf.G_2.g();
                }
                throw com.google.crypto.tink.shaded.protobuf.G_2.e();
            } else {
                unknownFields.d(tag, Long.valueOf(readFixed64(bytes, position)));
                return position + 8;
            }
        }
        throw com.google.crypto.tink.shaded.protobuf.G_2.a();
    }
}
