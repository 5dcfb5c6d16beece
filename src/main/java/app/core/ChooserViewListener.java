/*
 * Handles the taps, long presses, list item clicks and popup dismissal of an ActivityChooserView
 * by reading that view's fields directly. Button clicks are matched by reference against the
 * default activity button and the overflow button, and any other source view raises
 * IllegalArgumentException. onDismiss first notifies the view's own dismiss listener, then walks
 * provider, presenter and host, checking each for null, to hide the sub-UI.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserViewListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener
{
    public final ActivityChooserView chooserView;

    public ChooserViewListener(ActivityChooserView av) {
        this.chooserView = av;
    }


    @Override
    public final void onClick(View view) {
        ActivityChooserView av = this.chooserView;
        FrameLayout defaultButton = av.mDefaultActivityButton;
        ChooserActivitiesAdapter adapter = av.mAdapter;
        if (view == defaultButton) {
            // The popup is closed before the adapter is touched, so it is gone whatever happens
            // next.
            av.dismissPopup();
            // null check on the adapter; this path always ends in a NullPointerException
            adapter.getClass();
            throw null;
        } else if (view == av.mExpandActivityOverflowButton) {
            // The overflow path reaches the adapter and then reports a missing data model through
            // IllegalStateException.
            adapter.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void onDismiss() {
        PopupWindow.OnDismissListener listener = this.chooserView.mOnDismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
        // Hiding the sub-UI runs after the external listener returns, so it is skipped only if
        // that listener throws.
        ChooserProvider provider = this.chooserView.mProvider;
        if (provider != null) {
            SubUiPresenter presenter = provider.presenter;
            if (presenter != null) {
                SubUiHost host = presenter.host;
                if (host != null) {
                    host.setSubUiVisible(false);
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ((ChooserActivitiesAdapter) parent.getAdapter()).getClass();
        ActivityChooserView av = this.chooserView;
        av.dismissPopup();
        // null check on the adapter; this path always ends in a NullPointerException
        av.mAdapter.getClass();
        throw null;
    }

    @Override
    public final boolean onLongClick(View view) {
        ActivityChooserView av = this.chooserView;
        // Only the default activity button accepts a long press; every other view is rejected.
        if (view == av.mDefaultActivityButton) {
            // null check on the adapter; this path always ends in a NullPointerException
            av.mAdapter.getClass();
            throw null;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
