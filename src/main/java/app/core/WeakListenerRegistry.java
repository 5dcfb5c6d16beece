/*
 * Keeps listeners per integer key as weak references, so registering a listener never keeps it
 * from being garbage collected.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakListenerRegistry {
    public HashMap listeners = new HashMap();

    public final void register(int i, KeyedListener listener) {
        KeyedListener keyedListener = listener;
        HashMap hashMap = this.listeners;
        HashSet hashSet = (HashSet) hashMap.get(Integer.valueOf(i));
        HashSet hashSet2 = hashSet;
        if (hashSet == null) {
            hashSet2 = new HashSet();
            hashMap.put(Integer.valueOf(i), hashSet2);
        }
        // WeakReference compares by identity, so registering the same listener twice stores two
        // references in the set.
        hashSet2.add(new WeakReference(keyedListener));
    }
}
