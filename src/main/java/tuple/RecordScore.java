/*
 * An untyped immutable pair; what first and second hold is up to the caller.
 */
package tuple;

/** A pair: a record and its score, or a key and its value. */
public class RecordScore {
    public final Object first;
    public final Object second;

    public RecordScore(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
