/*
 * complete settles result with null; calls after the first have no effect.
 */
package usecase;

import java.util.concurrent.CompletableFuture;

/** A request for a surface; complete tells whoever waits on result that it is done. */
public class SurfaceRequestHandler {
    public final CompletableFuture<Void> result = new CompletableFuture<>();

    public void complete() {
        result.complete(null);
    }
}
