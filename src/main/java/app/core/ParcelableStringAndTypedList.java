/*
 * Parcelable pair of a string list and a list of typed parcelables. The constructor reads them in
 * the order writeToParcel writes them, strings first, and CREATOR builds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableStringAndTypedList implements Parcelable {
    public static final Creator<ParcelableStringAndTypedList> CREATOR = new ParcelCreator(4);
    public final ArrayList strings;
    public final ArrayList typedItems;

    public ParcelableStringAndTypedList(Parcel parcel) {
        this.strings = parcel.createStringArrayList();
        this.typedItems = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order must match the constructor's reads, or the typed list would be read from the
        // string data.
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.typedItems);
    }
}
