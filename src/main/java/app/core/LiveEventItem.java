package app.core;

import com.ixlerix.app.models.LiveEvent;

/** Event row of the matches list. */
public final class LiveEventItem {
    public final LiveEvent event;

    public LiveEventItem(LiveEvent event) {
        this.event = event;
    }
}
