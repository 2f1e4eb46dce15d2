package items;

/** A list of items, each active or not at a given elapsed-realtime instant. */
public interface ItemList {
    int length();

    boolean isActive(long elapsedRealtime, int index);
}
