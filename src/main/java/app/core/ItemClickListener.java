/*
 * Click listener for a ListPopupWindow. It reports the clicked position to the callback as an
 * Integer, then dismisses the popup. index chooses one of three branches, each reading a different
 * fragment's static list, but every branch makes the same invoke-then-dismiss call.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.List;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final Lambda callback;
    public final ListPopupWindow popup;

    public ItemClickListener(Function1 clickCallback, ListPopupWindow listPopupWindow, int i) {
        this.index = i;
        // Throws ClassCastException unless the callback is also a Lambda.
        this.callback = (Lambda) clickCallback;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListPopupWindow listPopupWindow = this.popup;
        Lambda lambdaBase = this.callback;
        switch (this.index) {
            case 0:
                List list = BrowseFragment2.animationKeywords;
                ((Function1) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
            case 1:
                List list2 = MovieBrowseFragment.genreLabels;
                ((Function1) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
            default:
                List list3 = BrowseFragment.GENRE_NAMES;
                ((Function1) lambdaBase).invoke(Integer.valueOf(i));
                listPopupWindow.dismiss();
                break;
        }
    }
}
