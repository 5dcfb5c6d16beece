package app.core;

import android.view.View;

import com.ixlerix.app.models.LiveEvent;

/** Long press on a live event card. Kind 1 opens the match stats dialog of the event. */
public final class LiveEventLongClickListener implements View.OnLongClickListener {
    public final LiveEvent event;
    public final LiveEventAdapter adapter;
    public final int kind;

    public LiveEventLongClickListener(LiveEvent event, LiveEventAdapter adapter, int kind) {
        this.event = event;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.showMatchStats(view.getContext(), this.event);
        return true;
    }
}
