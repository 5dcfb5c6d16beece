/*
 * Reflection value that stands in for the object returned by getReflected and forwards the
 * delegate lookups to it. That object must implement ReflectiveDelegate, or the casts below throw
 * ClassCastException.
 */
package app.core;

public abstract class DelegatingReflection extends ReflectedBase
        implements ReflectiveDelegate {
    public DelegatingReflection(final Object value) {
        super(value);
    }

    @Override
    public ReflectionValue computeReflected() {
        // Reading the factory makes a null registry factory throw here, before this is returned as
        // its own reflected value.
        ReflectionRegistry.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((ReflectiveDelegate) getReflected()).getDelegate();
    }

    @Override
    public CompoundListener getGetter() {
        ((ReflectiveDelegate) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public SystemBarsController getBarsGetter() {
        getGetter();
        return null;
    }
}
