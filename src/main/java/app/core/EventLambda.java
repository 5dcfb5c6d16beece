package app.core;

import com.ixlerix.app.models.LiveEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Ordering of today's matches on the home screen, built as a chain: kind 0 compares the league
 * priority (HomeFragment.leagueCategoryId, lower first) with the fragment in target; kind 2 uses
 * the comparator in target, then the tournament name, so matches of one league stay together;
 * kind 1 uses the comparator in target, then the kick-off time.
 */
public final class EventLambda implements Comparator {
    public final Object target;
    public final int kind;

    public EventLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        LiveEvent first = (LiveEvent) a;
        LiveEvent second = (LiveEvent) b;
        if (this.kind == 0) {
            HomeFragment fragment = (HomeFragment) this.target;
            return ComparisonsKt.compareValues(HomeFragment.leagueCategoryId(fragment, first.getTournament()),
                    HomeFragment.leagueCategoryId(fragment, second.getTournament()));
        }
        int previous = ((Comparator) this.target).compare(a, b);
        if (previous != 0) {
            return previous;
        }
        if (this.kind == 2) {
            return ComparisonsKt.compareValues(first.getTournament(), second.getTournament());
        }
        return ComparisonsKt.compareValues(first.getMatchTime(), second.getMatchTime());
    }
}
