package channels;

/** What trySend gives when the channel had no room. */
public final class SendFailure {
}
