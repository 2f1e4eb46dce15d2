/*
 * Gives plugins one resource map, which stays null until something assigns it.
 */
package plugin;

import resources.ResourceMap;

/** Hosts plugins and the resources they hold. */
public class PluginHost {
    public ResourceMap resources;
}
