/*
 * Treats any float whose magnitude is below one millionth, of either sign, as zero.
 */
package app.autofill;

/** Float comparisons with a small tolerance. */
public final class FloatChecks {
    public static boolean isNearlyZero(float value) {
        return Math.abs(value) < 1.0E-6F;
    }
}
