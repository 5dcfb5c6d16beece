package app.core;

/**
 * An ItemContext that also exposes its ContextKey.
 */
public interface KeyedItem extends ItemContext {
    ContextKey getKey();
}
