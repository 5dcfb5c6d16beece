/*
 * Fills the detail views of one list entry from fetched TmdbInfo and runs as a Runnable. Type 0
 * shows the season count and a formatted release date. Any other type shows a duration instead and
 * leaves the date alone. Both branches do nothing when the info is null. Each field is written
 * only when the info carries a non-empty or positive value, so otherwise the views keep what they
 * had.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import com.ixlerix.app.models.TmdbInfo;

import app.core.m20;


public final class DetailsUpdater implements Runnable {

    public final int type;
    public final TmdbInfo info;
    public final ContentItem item;
    public final ContentAdapter2 adapter;
    public final Context context;
    public final DetailsViews views;

    /**
     * i2 becomes type and chooses the branch in run.
     */
    public DetailsUpdater(TmdbInfo tmdbInfo, ContentItem contentItem, ContentAdapter2 contentAdapter2, Context context, DetailsViews detailsViews, int i2) {
        this.type = i2;
        this.info = tmdbInfo;
        this.item = contentItem;
        this.adapter = contentAdapter2;
        this.context = context;
        this.views = detailsViews;
    }

    @Override
    public final void run() {
        Context context = this.context;
        TmdbInfo tmdbInfo = this.info;
        DetailsViews detailsViews = this.views;
        ContentAdapter2 contentAdapter2 = this.adapter;
        ContentItem contentItem = this.item;
        switch (this.type) {
            case 0:
                m20.o(contentAdapter2, "this$0");
                if (tmdbInfo != null) {
                    // The fetched poster is loaded only when the info has a path and the item has
                    // no image URL of its own, so an existing image is never replaced.
                    if (tmdbInfo.getPosterPath().length() > 0 && contentItem.imageUrl.length() == 0) {
                        String posterPath = tmdbInfo.getPosterPath();
                        Handler handler = ContentAdapter2.handler;
                        ContentAdapter2.loadPoster(context, detailsViews.posterView, posterPath);
                    }
                    if (tmdbInfo.getGenres().length() > 0) {
                        String genres = tmdbInfo.getGenres();
                        detailsViews.genresView.setText(genres);
                        // 0 is View.VISIBLE. The genres and rating views are shown only when there
                        // is data for them.
                        detailsViews.genresView.setVisibility(0);
                    }
                    if (tmdbInfo.getRating() > 0.0f) {
                        // String.format uses the default locale with one decimal place. A rating
                        // of 8 shows as "8.0", and some locales print a comma instead of a point.
                        String format = String.format("%.1f", tmdbInfo.getRating());
                        detailsViews.ratingView.setText(format);
                        detailsViews.ratingLayout.setVisibility(0);
                    }
                    if (tmdbInfo.getReleaseDate().length() > 0) {
                        String date = StringUtils2.formatDate(tmdbInfo.getReleaseDate());
                        detailsViews.dateView.setText(date);
                    }
                    if (tmdbInfo.getSeasons() > 0) {
                        // For example, 3 seasons gives "3 Seasons" in infoView.
                        String str = tmdbInfo.getSeasons() + " Seasons";
                        detailsViews.infoView.setText(str);
                    }
                    return;
                }
                return;
            default:
                m20.o(contentAdapter2, "this$0");
                if (tmdbInfo != null) {
                    if (tmdbInfo.getPosterPath().length() > 0 && contentItem.imageUrl.length() == 0) {
                        String posterPath2 = tmdbInfo.getPosterPath();
                        Handler handler2 = ContentAdapter2.handler;
                        ContentAdapter2.loadPoster(context, detailsViews.posterView, posterPath2);
                    }
                    if (tmdbInfo.getGenres().length() > 0) {
                        String genres2 = tmdbInfo.getGenres();
                        detailsViews.genresView.setText(genres2);
                        detailsViews.genresView.setVisibility(0);
                    }
                    if (tmdbInfo.getRating() > 0.0f) {
                        String format2 = String.format("%.1f", tmdbInfo.getRating());
                        detailsViews.ratingView.setText(format2);
                        detailsViews.ratingLayout.setVisibility(0);
                    }
                    // The duration string is shown as it comes, with no formatting. An empty
                    // string leaves infoView unchanged.
                    if (tmdbInfo.getDuration().length() > 0) {
                        String str2 = tmdbInfo.getDuration();
                        detailsViews.infoView.setText(str2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
