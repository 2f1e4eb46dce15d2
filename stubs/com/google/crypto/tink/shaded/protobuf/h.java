// Stands in for the shaded protobuf's byte string: the shared empty value and a copying factory, both protobuf-javalite's ByteString.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public abstract class h {
    public static final ByteString Y = ByteString.EMPTY;

    public static ByteString k(byte[] bytes, int offset, int size) {
        return ByteString.copyFrom(bytes, offset, size);
    }
}
