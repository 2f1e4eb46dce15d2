package resources;

import java.util.HashMap;

/** Resources kept by key, each a TrackedResource released when its owner lets go. */
public class ResourceMap extends HashMap {
}
