package app.core;

import com.ixlerix.app.ChannelQualityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument work for ChannelQualityActivity: kind 0 computes the value behind rtlLazy (true when
 * the "language" preference of MoodTVPrefs is "ar"); kind 1 loads the category's channels once the
 * channel cache version has been checked.
 */
public final class LazyInitializer implements Function0<Object> {
    public final ChannelQualityActivity activity;
    public final int kind;

    public LazyInitializer(ChannelQualityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return Boolean.valueOf("ar".equals(this.activity.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en")));
        }
        this.activity.loadChannels();
        return Unit.INSTANCE;
    }
}
