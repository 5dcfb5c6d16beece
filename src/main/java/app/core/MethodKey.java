/*
 * Hashable key that pairs an integer id with a reflected Method and makes the method accessible
 * when built. Equality and hash use only the id and the method name, so overloads with the same
 * name and id count as the same key.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int methodId;
    public final Method method;

    public MethodKey(int methodId, Method method) {
        this.methodId = methodId;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) obj;
        return this.methodId == other.methodId
                && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and name "run" give "run".hashCode() + 62.
        int i = this.methodId * 31;
        return this.method.getName().hashCode() + i;
    }
}
