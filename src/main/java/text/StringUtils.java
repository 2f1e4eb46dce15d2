/*
 * Static string checks and edits, most of which hand on directly to Kotlin's StringsKt functions.
 * Apart from contains, the helpers don't guard against null.
 */
package text;

import java.util.Objects;

import kotlin.text.StringsKt;

/** String helpers handing on to the Kotlin standard library. */
public class StringUtils {
    public static boolean isBlank(String s) {
        // True for an empty string and for whitespace-only text.
        return StringsKt.isBlank(s);
    }

    public static boolean isNullOrEmpty(String s) {
        // Whitespace-only text counts as non-empty here, unlike isBlank.
        return s == null || s.isEmpty();
    }

    /** False for a null text. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return text != null && StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean textEquals(String a, String b) {
        // Two nulls count as equal.
        return Objects.equals(a, b);
    }

    public static CharSequence trim(String s) {
        return StringsKt.trim(s);
    }

    public static String removePrefix(String s, String prefix) {
        // Returns s unchanged when it does not start with prefix.
        return StringsKt.removePrefix(s, prefix);
    }

    /** Drops every trailing c. */
    public static String trimEnd(String s, char c) {
        return StringsKt.trimEnd(s, new char[]{c});
    }

    public static int lastIndex(String s) {
        // An empty string gives -1.
        return s.length() - 1;
    }
}
