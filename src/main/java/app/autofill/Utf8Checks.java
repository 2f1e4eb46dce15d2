package app.autofill;

public abstract class Utf8Checks {
    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotTrailingByte(byte b) {
        // Signed compare: 0xBF is -65, so 0x80..0xBF all fail.
        return b > -65;
    }
}
