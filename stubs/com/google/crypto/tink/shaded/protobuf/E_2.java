// Stands in for the shaded protobuf's charset holder: a is UTF-8.
package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class E_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
