/*
 * Wraps a CompletableFuture so callers settle it once: each setter returns true only for the call
 * that settles it, and every later call returns false.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** Completes its future once: with a value, an exception, or cancelled. */
public class Completer {
    public final CompletableFuture future = new CompletableFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        // A cancelled future then gives a CancellationException to anyone who gets its value.
        return future.cancel(false);
    }
}
