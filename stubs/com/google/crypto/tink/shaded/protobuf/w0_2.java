// Stands in for the shaded protobuf's UTF-8 helper: a decodes strictly, throwing G_2 on invalid bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public class w0_2 {
    public static final w0_2 a = new w0_2();

    public String a(byte[] bytes, int offset, int size) throws G_2 {
        try {
            // A fresh decoder reports malformed input instead of replacing it.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, offset, size)).toString();
        } catch (CharacterCodingException e) {
            throw new G_2("invalid UTF-8");
        }
    }
}
