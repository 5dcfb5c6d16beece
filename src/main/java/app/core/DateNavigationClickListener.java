/*
 * Click listener whose kind selects one of three actions. Kinds 0 and 1 move a calendar picker one
 * month back or forward, relative to what its month list's layout manager reports. Kind 2 hands a
 * prebuilt menu item to a toolbar's window callback. The first constructor stores the picker and
 * the months adapter for the month moves. The second builds the menu item once from the toolbar's
 * context and title, so each click resends that same object.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class DateNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public DateNavigationClickListener(CalendarPicker calendarPicker, com.google.android.material.datepicker.c monthsAdapter, int i) {
        this.kind = i;
        this.host = calendarPicker;
        this.item = monthsAdapter;
    }

    // Builds the enabled menu item that is sent to the window callback when the navigation is clicked.
    public DateNavigationClickListener(ToolbarWrapper toolbarWrapper) {
        this.kind = 2;
        this.host = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence charSequence = toolbarWrapper.title;
        SimpleMenuItem menuItem = new SimpleMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = charSequence;
        this.item = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarPicker calendarPicker = (CalendarPicker) this.host;
                // One less than the position the layout manager returns. The move happens only
                // when this is at least 0, so at the first month the click does nothing.
                int previous = ((LinearLayoutManager) calendarPicker.monthList.getLayoutManager()).O0() - 1;
                if (previous >= 0) {
                    Calendar calendar = UtcCalendars.calendarOf(((com.google.android.material.datepicker.c) this.item).d.a_3.a_3);
                    // Calendar field 2 is MONTH, so the position is added as months to the
                    // calendar built from the adapter's stored value; position 3 gives the month
                    // three after that base.
                    calendar.add(2, previous);
                    calendarPicker.setCurrentMonth(new CalendarMonth(calendar));
                    return;
                }
                return;
            case 1:
                CalendarPicker calendarPicker2 = (CalendarPicker) this.host;
                int next = ((LinearLayoutManager) calendarPicker2.monthList.getLayoutManager()).N0() + 1;
                // Moves forward only while the target position is below the count returned by the
                // adapter's a().
                if (next < calendarPicker2.monthList.getAdapter().a()) {
                    Calendar calendar2 = UtcCalendars.calendarOf(((com.google.android.material.datepicker.c) this.item).d.a_3.a_3);
                    calendar2.add(2, next);
                    calendarPicker2.setCurrentMonth(new CalendarMonth(calendar2));
                    return;
                }
                return;
            default:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) this.host;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // Nothing is sent until a callback exists and the toolbar reports its menu as
                // prepared.
                if (callback == null || !toolbarWrapper.menuPrepared) {
                    return;
                }
                // Passes feature id 0 together with the item built in the constructor.
                callback.onMenuItemSelected(0, (SimpleMenuItem) this.item);
                return;
        }
    }
}
