package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * One listener class for three popups. The index only selects which static list is read before the
 * same steps run.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final LambdaBase callback;
    public final ListPopupWindow popup;

    public ItemClickListener(ClickCallback clickCallback, ListPopupWindow listPopupWindow, int i) {
        this.index = i;
        // Throws ClassCastException unless the callback is also a LambdaBase.
        this.callback = (LambdaBase) clickCallback;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListPopupWindow listPopupWindow = this.popup;
        LambdaBase lambdaBase = this.callback;
        switch (this.index) {
            case 0:
                List list = BrowseFragment2.animationKeywords;
                ((ClickCallback) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
            case 1:
                List list2 = MovieBrowseFragment.genreLabels;
                ((ClickCallback) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
            default:
                List list3 = BrowseFragment.GENRE_NAMES;
                ((ClickCallback) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
        }
    }
}
