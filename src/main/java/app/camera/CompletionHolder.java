/*
 * Creates its CompletableDeferred with no parent Job, so no parent's completion or cancellation
 * can complete it; only a call on the deferred itself does.
 */
package app.camera;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/** Holds the signal that completes when its job ends. */
public class CompletionHolder {
    public final CompletableDeferred completion = CompletableDeferredKt.CompletableDeferred((Job) null);
}
