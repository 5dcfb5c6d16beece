package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback of the "←" icon buttons drawn in code (ChannelQualityActivity.createIconButton):
 * kind 0 goes back from the target activity, whatever view was clicked.
 */
public final class BackCallback extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public BackCallback(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        ((Activity) this.target).onBackPressed();
        return Unit.INSTANCE;
    }
}
