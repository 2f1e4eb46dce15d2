/*
 * Static pass-throughs to kotlinx-coroutines for cancelling a scope and for running a suspending
 * block from blocking code.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Scope helpers handing on to kotlinx-coroutines. */
public final class ScopeUtils {
    /** Cancels the scope's job and with it every coroutine started in the scope. */
    public static void cancel(CoroutineScope scope) {
        // Passing null cancels with no custom cause.
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Runs the suspending block on the calling thread, which it blocks until the block ends. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        // Returns the block's result, and throws InterruptedException if the waiting thread is
        // interrupted.
        return BuildersKt.runBlocking(context, block);
    }
}
