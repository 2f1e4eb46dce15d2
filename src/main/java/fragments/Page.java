/*
 * Pairs a page's child host with the bundle saved for it; savedState stays null until something
 * assigns it.
 */
package fragments;

import android.os.Bundle;

/** A page whose child host gets back the state saved for it, if any. */
public class Page {
    public final ChildHost childHost = new ChildHost();
    public Bundle savedState;
}
