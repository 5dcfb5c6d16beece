/*
 * A view model that owns a SparseObjectArray of items and shares one static ModelFactory across
 * instances; its clear override is the view-model clearing hook for that array.
 */
package app.core;

public class ResourcePool extends ViewModelBase {
    public static final ModelFactory pool = new ModelFactory(24);
    public final SparseObjectArray items = new SparseObjectArray();

    @Override
    public final void clear() {
        SparseObjectArray items = this.items;
        int tail = items.size;
        if (tail > 0) {
            items.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] listArray = items.values;
        for (int i = 0; i < tail; i++) {
            listArray[i] = null;
        }
        items.size = 0;
    }
}
