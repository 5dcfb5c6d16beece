/*
 * Wraps a Java Class for callers that ask a KClassProvider for it. hashCode follows the wrapped
 * class, and toString appends a note that Kotlin reflection is not available.
 */
package app.core;

public final class JavaClassReference implements KClassProvider {
    public final Class jClass;

    public JavaClassReference(Class jClass) {
        Intrinsics.o(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final boolean equals(Object other) {
        return (other instanceof JavaClassReference) && Intrinsics.c(this.jClass, ((JavaClassReference) other).jClass);
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
