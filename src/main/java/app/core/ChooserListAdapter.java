/*
 * List adapter for an ActivityChooserView popup. Item ids are the positions, and three view types
 * are declared although every position reports type 0. getView reuses a recycled row only when it
 * is the expected list-item layout; otherwise it inflates a new row.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityChooserView;

import com.ixlerix.app.R;

public final class ChooserListAdapter extends BaseAdapter {
    public final ActivityChooserView chooser;

    public ChooserListAdapter(ActivityChooserView activityChooserView) {
        this.chooser = activityChooserView;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Object getItem(int i) {
        throw null;
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ActivityChooserView activityChooserView = this.chooser;
        // A recycled view is reused only if its id is list_item. Otherwise a new row is inflated
        // with attach set to false, so the parent list attaches it.
        View itemView = view == null || view.getId() != R.id.list_item
                ? LayoutInflater.from(activityChooserView.getContext())
                .inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false) : view;
        activityChooserView.getContext().getPackageManager();
        ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
        throw null;
    }
}
