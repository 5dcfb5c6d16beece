package app.core;

import com.ixlerix.app.EpisodesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Results for EpisodesActivity, handled on its main thread: kind 0 the series' episodes
 * (SwitchRunnable 8), kind 1 the TMDB series info or null (SwitchRunnable 9).
 */
public final class ActivityCallback2 extends Lambda implements Function1 {
    public final EpisodesActivity activity;
    public final int kind;

    public ActivityCallback2(EpisodesActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.kind == 0) {
            this.activity.runOnUiThread(new SwitchRunnable(this.activity, result, 8));
        } else {
            this.activity.runOnUiThread(new SwitchRunnable(result, this.activity, 9));
        }
        return Unit.INSTANCE;
    }
}
