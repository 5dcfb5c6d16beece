/*
 * View saved state that adds a checked flag, written after the superclass state as one byte: 1 for
 * true, 0 for false. CREATOR is a SavedStateCreator built with kind 2.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public static final android.os.Parcelable.Creator<app.core.SavedState> CREATOR = new SavedStateCreator(2);
    public boolean checked;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        byte b = this.checked ? (byte) 1 : (byte) 0;
        out.writeByte(b);
    }

    public SavedState(Parcel in) {
        super(in);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
