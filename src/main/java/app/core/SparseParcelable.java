/*
 * Saved state that adds an int-keyed SparseArray of Parcelables to its parent's parcel data.
 * writeToParcel writes the count, then the keys, then the values, and the parcel constructor reads
 * them back in that same order, so both must change together.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelable extends ParcelableState {
    public static final Parcelable.Creator<SparseParcelable> CREATOR = new CreatorFactory(4);
    public SparseArray entries;

    public SparseParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        // Keys are appended in written order, which is ascending because they came from keyAt.
        this.entries = new SparseArray(count);
        for (int index = 0; index < count; index++) {
            this.entries.append(keys[index], values[index]);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.entries;
        // A null array is written as zero entries, so it reads back as an empty array, not null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.entries.keyAt(index);
            values[index] = (Parcelable) this.entries.valueAt(index);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    public SparseParcelable(Parcelable parcelable) {
        super(parcelable);
    }
}
