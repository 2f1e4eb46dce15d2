/*
 * Holds one deadline per item and answers whether a given item is active at a given moment.
 */
package items;

/** A list of items, each active until its own elapsed-realtime deadline. */
public class ItemList {
    public final long[] activeUntil;

    public ItemList(long... activeUntil) {
        // The varargs array is kept as given, so changes the caller makes to it show up here.
        this.activeUntil = activeUntil;
    }

    public int length() {
        return activeUntil.length;
    }

    public boolean isActive(long elapsedRealtime, int index) {
        // The comparison is strict: with deadline 0 an item is inactive at any non-negative time,
        // and an index out of range throws.
        return elapsedRealtime < activeUntil[index];
    }
}
