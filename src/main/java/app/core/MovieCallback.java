/*
 * Runs as a one-argument Kotlin callback for MovieDetailActivity's three loads and always returns
 * Unit. Kind 0 does its own matching and moves only the field writes onto the UI thread; kinds 1
 * and 2 wrap the raw result in a SwitchRunnable and post that to the UI thread.
 */
package app.core;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.models.Movie;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Results for MovieDetailActivity (any thread): kind 0 gets the catalog's movies and copies this
 * movie's stream links and, where the activity has none, its subtitle and resolver ids; kind 1
 * gets the TMDB details (null falls back, see SwitchRunnable 10); kind 2 gets the resolver's
 * streams for "Watch Now" (see SwitchRunnable 11).
 */
public final class MovieCallback extends Lambda implements Function1 {
    public final MovieDetailActivity activity;
    public final int kind;

    public MovieCallback(MovieDetailActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        MovieDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // A result that is not a List, such as null, leaves the activity untouched;
                // elements that are not Movie are skipped.
                if (result instanceof List) {
                    for (Object each : (List) result) {
                        if (each instanceof Movie && ((Movie) each).getId().equals(activity.movieId)) {
                            Movie movie = (Movie) each;
                            // Stream links are always replaced, while the five id fields are
                            // filled only when the activity's value is empty, so values it already
                            // holds win; those fields must be non-null before this runs.
                            activity.runOnUiThread(() -> {
                                activity.stream1080p = movie.getStream1080p();
                                activity.stream720p = movie.getStream720p();
                                activity.stream360p = movie.getStream360p();
                                if (activity.subtitleUrl.length() == 0) activity.subtitleUrl = movie.getSubtitleUrl();
                                if (activity.subjectId.length() == 0) activity.subjectId = movie.getSubjectId();
                                if (activity.detailPath.length() == 0) activity.detailPath = movie.getDetailPath();
                                if (activity.pageUrl.length() == 0) activity.pageUrl = movie.getPageUrl();
                                if (activity.source.length() == 0) activity.source = movie.getSource();
                            });
                            // Leaves the loop at the first movie with a matching id, so later
                            // duplicates are ignored.
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The result is forwarded unchanged, so SwitchRunnable sees exactly what the
                // lookup delivered.
                activity.runOnUiThread(new SwitchRunnable(result, activity, 10));
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here, not only kind 2.
            default:
                activity.runOnUiThread(new SwitchRunnable(result, activity, 11));
                return Unit.INSTANCE;
        }
    }
}
