// Stands in for the shaded protobuf's repeated-field list.
package com.google.crypto.tink.shaded.protobuf;

public class D_2 extends java.util.ArrayList<Object> {
}
