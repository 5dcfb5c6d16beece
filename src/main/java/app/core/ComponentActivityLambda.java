/*
 * One callable whose behaviour depends on kind. Kind 0 reports the activity as fully drawn. Kind 1
 * builds a FullyDrawnTracker whose report task is a kind-0 instance. Any other kind builds an
 * OnBackPressedDispatcher with an ActivityTask fallback and returns it.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ComponentActivityLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final androidx.fragment.app.m activity;

    public ComponentActivityLambda(androidx.fragment.app.m activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                androidx.fragment.app.m drawnActivity = this.activity;
                ComponentActivityLambda reportTask = new ComponentActivityLambda(drawnActivity, 0);
                return new FullyDrawnTracker(drawnActivity.f, reportTask);
            default:
                androidx.fragment.app.m backActivity = this.activity;
                ActivityTask fallback = new ActivityTask(backActivity, 1);
                OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(fallback);
                // The observer wiring runs only on API 33+. It is done on the main thread: from
                // another thread it is posted to a main-looper Handler, so the dispatcher can be
                // returned before it is wired. Below API 33 it is returned without this wiring.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new SwitchRunnable(backActivity, dispatcher, 7));
                    } else {
                        BackCallbackObserver observer = new BackCallbackObserver(dispatcher, backActivity);
                        backActivity.a_3.a(observer);
                    }
                }
                return dispatcher;
        }
    }
}
