/*
 * A one-argument Kotlin function that receives a season's episode list and hands it, with the held
 * activity, layout and season index, to a ShowEpisodesTask run on the UI thread.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.LinearLayout;

import com.ixlerix.app.SeriesDetailActivity;

import java.util.List;

public final class EpisodesCallback extends Lambda implements Function1 {
    public final SeriesDetailActivity activity;
    public final LinearLayout layout;
    public final int seasonIndex;

    public EpisodesCallback(SeriesDetailActivity activity, LinearLayout layout, int seasonIndex) {
        // Arity 1 matches the single list argument invoke expects.
        super(1);
        this.activity = activity;
        this.layout = layout;
        this.seasonIndex = seasonIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        List obj = (List) p1;
        // A null list fails here with a NullPointerException before anything is posted; a non-List
        // argument has already failed at the cast above.
        Intrinsics.checkNotNullParameter(obj, "tmdbEpisodes");
        LinearLayout layout = this.layout;
        SeriesDetailActivity activity = this.activity;
        int seasonIndex = this.seasonIndex;
        // runOnUiThread runs the task at once if the caller is already on the UI thread, otherwise
        // queues it.
        activity.runOnUiThread(new ShowEpisodesTask(layout, activity, seasonIndex, obj));
        return Unit.INSTANCE;
    }
}
