// Stands in for the shaded protobuf's message schema, which the caller hands in.
package com.google.crypto.tink.shaded.protobuf;

import com.google.android.gms.internal.auth.E_2;

public interface h0_2 {
    // Merges the fields in bytes[start, end) into message.
    void i(Object message, byte[] bytes, int start, int end, E_2 registers) throws G_2;

    // A new, empty message.
    Object h();

    // Finishes a message once it is read.
    void c(Object message);
}
