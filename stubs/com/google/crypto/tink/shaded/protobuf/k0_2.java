// Stands in for the shaded protobuf's unknown-field set: fields kept in the order read, tag by tag.
package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;
import java.util.List;

public class k0_2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static k0_2 c() {
        return new k0_2();
    }

    public void d(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
