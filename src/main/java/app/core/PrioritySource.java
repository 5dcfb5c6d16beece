/*
 * Extends sq with a method that gives each CacheFile an integer priority.
 */
package app.core;

import app.core.sq;

public interface PrioritySource extends sq {
    int priorityOf(CacheFile cacheFile);
}
