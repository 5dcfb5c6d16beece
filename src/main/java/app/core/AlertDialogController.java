/*
 * Holds the state of one alert dialog. The constructor reads layout resource ids and a show-title
 * flag from the theme's alertDialogStyle, keeps the host through a weak reference, and sets the
 * host owner's state to 1. Two static helpers work on the view tree: one searches it depth-first
 * for a view that accepts text input, and the other picks the view to use as the custom content
 * area. Title, message, button and list fields are not assigned in this class beyond their
 * defaults.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.ixlerix.app.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final DialogHost dialogInterface;
    public final Window window;
    public CharSequence title;
    public String message;
    public View customView;
    public boolean forceUpdate = false;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public ScrollView scrollView;
    /**
     * Starts at -1, which is below any valid list index.
     */
    public int checkedItem = -1;
    public final Context context;
    public AlertController$RecycleListView listView;
    public ListAdapter adapter;
    public final int layoutResId;
    public final int listLayoutResId;
    public final int listItemLayoutResId;
    public final int multiChoiceLayoutResId;
    public NestedScrollView nestedScrollView;
    public final boolean showTitle;
    public Message messageHandlerMessage;
    public final ButtonHandler buttonHandler = new ButtonHandler(this, 1);
    public final app.core.DialogRef dialogRef;

    public AlertDialogController(Context context, DialogHost dialogInterface, Window window) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        // DialogRef holds the host through a WeakReference, so this reference alone does not keep
        // the dialog reachable.
        app.core.DialogRef ref = new app.core.DialogRef();
        ref.dialog = new WeakReference(dialogInterface);
        this.dialogRef = ref;
        // Passing no AttributeSet means only theme and style values apply; the indexes read below
        // are positions in StyleableArrays.alertDialog.
        TypedArray typedArray = context.obtainStyledAttributes(null, StyleableArrays.alertDialog, R.attr.alertDialogStyle, 0);
        this.layoutResId = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        this.listLayoutResId = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        this.listItemLayoutResId = typedArray.getResourceId(7, 0);
        this.multiChoiceLayoutResId = typedArray.getResourceId(3, 0);
        // Defaults to true when the style does not set index 6.
        this.showTitle = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        // The TypedArray must not be read after recycle(), so every value is read before this
        // call.
        typedArray.recycle();
        dialogInterface.getOwner().setState(1);
    }

    /**
     * Tests the view itself first, then recurses into each child from last to first and returns at
     * the first hit; a leaf that is not an editor, or an empty group, gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            while (count > 0) {
                int index = count - 1;
                if (containsTextEditor(group.getChildAt(index))) {
                    return true;
                }
                count = index;
            }
            return false;
        }
        return false;
    }

    /**
     * With no custom view, the given view is used, and a ViewStub is inflated first. Otherwise the
     * given view is detached from its parent so it no longer shows, and the custom view, inflated
     * if it is a ViewStub, takes its place. The result is cast to ViewGroup, so a view of another
     * type throws ClassCastException; if both arguments are null, null is returned.
     */
    public static ViewGroup replaceCustomView(View customView, View view) {
        if (customView == null) {
            if (view instanceof ViewStub) {
                view = ((ViewStub) view).inflate();
            }
            return (ViewGroup) view;
        }
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        if (customView instanceof ViewStub) {
            view = ((ViewStub) customView).inflate();
        } else {
            view = customView;
        }
        return (ViewGroup) view;
    }
}
