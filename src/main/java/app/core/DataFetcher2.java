/*
 * Declares a source that hands out data through getData and releases it through cleanup.
 */
package app.core;

public interface DataFetcher2 {
    void cleanup();

    Object getData();
}
