/*
 * Extends yu for a spinner. b returns the popup callback given at construction. c calls d on the
 * spinner's field f with its text direction and alignment, unless the spinner's internal popup
 * reports a() as true. c returns true in both cases.
 */
package app.core;

import app.core.yu;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerForwardingListener extends yu {
    public final AppCompatSpinner spinner;
    public final SpinnerPopup popupCallback;

    /**
     * The second spinner goes to the superclass; c acts on the first.
     */
    public SpinnerForwardingListener(AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2, SpinnerPopup popupCallback) {
        super(appCompatSpinner2);
        this.spinner = appCompatSpinner;
        this.popupCallback = popupCallback;
    }

    @Override
    public final Dialog2 b() {
        return this.popupCallback;
    }

    @Override
    public final boolean c() {
        AppCompatSpinner appCompatSpinner = this.spinner;
        if (appCompatSpinner.getInternalPopup().a()) {
            return true;
        }
        appCompatSpinner.f.d(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
        return true;
    }
}
