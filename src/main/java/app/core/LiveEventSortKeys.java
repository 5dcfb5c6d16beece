package app.core;

import com.ixlerix.app.models.LiveEvent;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys for the parsed live-events list: league order first, then the event's sort order
 * inside its league.
 */
public final class LiveEventSortKeys {
    public static final Function1<LiveEvent, Comparable<?>> primaryKey = event -> event.getLeagueOrder();
    public static final Function1<LiveEvent, Comparable<?>> secondaryKey = event -> event.getSortOrder();

    private LiveEventSortKeys() {
    }
}
