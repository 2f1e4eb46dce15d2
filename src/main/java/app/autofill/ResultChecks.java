/*
 * Passes a resume value to Kotlin's throwOnFailure, which rethrows a failed Result's exception and
 * otherwise just returns.
 */
package app.autofill;

/** Checks a coroutine's resume value: a failed Result throws its exception. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
