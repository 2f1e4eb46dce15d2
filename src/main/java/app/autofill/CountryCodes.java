/*
 * Upper-cases codes with the root locale, so a Turkish default locale cannot turn "i" into a
 * dotted capital.
 */
package app.autofill;

import java.util.Locale;

/** Country codes in one form: upper case, whatever the default locale. */
public final class CountryCodes {
    public static String normalize(String code) {
        return code.toUpperCase(Locale.ROOT);
    }
}
