/*
 * Saves a side sheet's state integer after the superclass state in a parcel and reads it back in
 * the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends ParcelableState {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new CreatorFactory(16);

    public final int sheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read order must match writeToParcel: the superclass data first, then this int.
        sheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(sheetState);
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        sheetState = behavior.h;
    }
}
