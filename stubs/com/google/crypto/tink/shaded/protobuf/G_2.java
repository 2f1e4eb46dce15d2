// Stands in for the shaded protobuf's invalid-message exception, made by one factory per fault.
package com.google.crypto.tink.shaded.protobuf;

public class G_2 extends java.io.IOException {
    public G_2(String message) {
        super(message);
    }

    public static G_2 a() {
        return new G_2("invalid tag or wire type");
    }

    public static G_2 e() {
        return new G_2("negative length");
    }

    public static G_2 f() {
        return new G_2("group not closed before the limit");
    }

    public static G_2 g() {
        return new G_2("length runs past the end of the input");
    }
}
