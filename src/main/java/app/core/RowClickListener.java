package app.core;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener for filter chips and settings rows. The chip kinds (0 BrowseFragment2, 1
 * MovieBrowseFragment, 2 BrowseFragment) hand the clicked view to their callback, which uses it
 * as the popup anchor; a settings row (kind 3) runs its action without arguments.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Function0 action;

    public RowClickListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.action = null;
    }

    public RowClickListener(Function0 action) {
        this.kind = 3;
        this.callback = null;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                this.action.invoke();
                return;
            default:
                this.callback.invoke(view);
                return;
        }
    }
}
