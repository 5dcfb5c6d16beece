/*
 * A context element that reports its kotlin.coroutines key through getKey.
 */
package app.core;

public interface KeyedItem extends CoroutineContext {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
