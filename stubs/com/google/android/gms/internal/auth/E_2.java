// Stands in for Play services' obfuscated decoder registers: a holds an int, b a long, c an object.
package com.google.android.gms.internal.auth;

public class E_2 {
    public int a;
    public long b;
    public Object c;
}
