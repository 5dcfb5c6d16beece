/*
 * Contract for writing an object into a file alongside a CacheFile, returning a boolean result.
 */
package app.core;

import java.io.File;

public interface FileWriter {
    boolean writeTo(Object obj, File file, CacheFile cacheFile);
}
