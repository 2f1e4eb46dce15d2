/*
 * Turns any Closeable stream into a resource whose close passes straight through to the stream,
 * IOException included.
 */
package resources;

import java.io.Closeable;
import java.io.IOException;

/** A resource over a stream; closing it closes the stream. */
public class ClosableResource implements Closeable {
    public final Closeable stream;

    public ClosableResource(Closeable stream) {
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
