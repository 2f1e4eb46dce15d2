// Stands in for the shaded protobuf's repeated int list; j appends.
package com.google.crypto.tink.shaded.protobuf;

public class A_2 extends D_2 {
    public void j(int value) {
        add(value);
    }
}
