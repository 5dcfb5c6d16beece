/*
 * Forwards the before and after text-change callbacks of an edit field to the delegate returned by
 * the held controller; the changed text and the positions are not passed on.
 */
package app.core;

import android.text.Editable;

public final class EditWatcher extends SimpleTextWatcher {

    public final Controller controller;

    public EditWatcher(Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.controller.getDelegate().onAfterTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.controller.getDelegate().onBeforeTextChanged();
    }
}
