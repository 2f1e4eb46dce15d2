/*
 * Title-cases one char through the Kotlin library and returns a String, since some chars
 * title-case to several.
 */
package app.autofill;

import kotlin.text.CharsKt;

/** Character case helpers. */
public class CharCaseUtils {
    public static String toTitleCase(char c) {
        return CharsKt.titlecase(c);
    }
}
