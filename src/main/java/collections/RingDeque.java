package collections;

import java.util.ArrayDeque;

/** A double-ended queue on a growable ring buffer. */
public class RingDeque extends ArrayDeque {
}
