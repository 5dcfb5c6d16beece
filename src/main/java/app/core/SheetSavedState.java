/*
 * Saved state for a bottom sheet. It carries five values on top of the parent's state, taken
 * either from a BottomSheetBehavior or from a Parcel. writeToParcel and the Parcel constructor
 * must use the same order, or restored values shift into the wrong fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends ParcelableState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new CreatorFactory(2);
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean fitToContents;
    public final boolean skipCollapsed;

    public SheetSavedState(final Parcel source, final ClassLoader loader) {
        super(source, loader);

        // Fields are read in write order: peekHeight, state, then three flags.
        peekHeight = source.readInt();
        this.state = source.readInt();
        // Flags are stored as ints, and only an exact 1 reads back as true.
        this.hideable = source.readInt() == 1;
        this.fitToContents = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // The parent's data goes first so that its Parcel constructor consumes it before these
        // five ints are read.
        super.writeToParcel(out, flags);

        out.writeInt(peekHeight);
        out.writeInt(this.state);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }

    public SheetSavedState(final AbsSavedState superState,
                    final BottomSheetBehavior<?> behavior) {
        super(superState);

        // Five behavior fields are copied in the same order as the parcel layout, so a save
        // followed by a restore round-trips them.
        peekHeight = behavior.L;
        this.state = behavior.e;
        this.hideable = behavior.b;
        this.fitToContents = behavior.I;
        this.skipCollapsed = behavior.J;
    }
}
