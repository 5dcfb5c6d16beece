package app.core;

/** Header row of the matches list: the tournament title. */
public final class LeagueHeaderItem {
    public final String title;

    public LeagueHeaderItem(String title) {
        this.title = title;
    }
}
