package app.core;

public interface CoroutineContext {
    Object fold(Object initial, BinaryCallback operation);

    KeyedItem get(ElementKey key);

    CoroutineContext minusKey(ElementKey key);

    CoroutineContext plus(CoroutineContext context);
}
