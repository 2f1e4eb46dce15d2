// Stand-in for ML Kit's Barcode: one scanned code, its format and raw value.
package com.google.mlkit.vision.barcode.common;

/**
 * Keeps only format and raw value, unlike ML Kit's Barcode.
 */
public class Barcode {
    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }
}
