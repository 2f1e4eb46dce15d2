/*
 * Keeps page lifecycle callbacks in one growable list; the list is untyped, so any object can be
 * added to it.
 */
package fragments;

import java.util.ArrayList;
import java.util.List;

/** Pages' lifecycle callbacks, in registration order. */
public class PageRegistry {
    public final List callbacks = new ArrayList();
}
