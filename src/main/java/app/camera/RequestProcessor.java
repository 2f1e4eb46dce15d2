/*
 * Holds a RingDeque of pending capture requests and a replaceable ResourceMap; resources stays
 * null until it is assigned.
 */
package app.camera;

import collections.RingDeque;
import resources.ResourceMap;

/** Queues capture requests and keeps the resources that they hold. */
public class RequestProcessor {
    public final RingDeque requestQueue = new RingDeque();
    public ResourceMap resources;
}
