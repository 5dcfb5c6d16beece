/*
 * Dialog fragment that restores a theme resource id and CalendarConstraints from its saved state,
 * or from its arguments on first creation. onSaveInstanceState writes the same keys back, always
 * with null for the date selector, and onCreate throws if it reads a non-null selector.
 */
package app.core;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.datepicker.CalendarConstraints;

public final class MaterialDatePickerFragment<S> extends DialogFragment {
    public int themeResId;
    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the arguments bundle is read instead, so arguments must be set before
        // the fragment is created.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // A missing key reads as 0.
        this.themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
        // A stored date selector is not supported
        if (savedInstanceState.getParcelable("DATE_SELECTOR_KEY") != null) {
            throw new ClassCastException();
        }
        this.calendarConstraints = savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("THEME_RES_ID_KEY", this.themeResId);
        // Storing null keeps the selector key present but empty, which is the only value onCreate
        // accepts.
        outState.putParcelable("DATE_SELECTOR_KEY", null);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
