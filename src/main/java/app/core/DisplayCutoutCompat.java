/*
 * Holds one DisplayCutout and gives the holder value semantics: two holders are equal when their
 * cutouts are equal, and hashing and printing defer to the cutout.
 */
package app.core;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.displayCutout, ((DisplayCutoutCompat) obj).displayCutout);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which goes through Objects.equals, this dereferences the cutout directly,
        // so hashing needs a non-null one.
        return this.displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
