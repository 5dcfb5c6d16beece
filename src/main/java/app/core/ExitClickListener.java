/*
 * Dialog button handler that finishes the activity and those below it with the same affinity, with
 * behaviour picked by the mode given at construction. Mode 0 first tries to open
 * SecurityGuard.exitUrl, mode 1 just finishes, and any other mode requires the activity to be a
 * HomeActivity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixlerix.app.HomeActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ExitClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The mode is fixed at construction and the clicked button index i is ignored, so every
        // button of the dialog acts the same.
        switch (this.mode) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Opens the configured link, if any, before closing the app
                if (SecurityGuard.exitUrl.length() > 0) {
                    try {
                        // Failures, such as no app handling the link, are swallowed so that
                        // finishAffinity below still runs.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SecurityGuard.exitUrl)));
                    } catch (Exception e) {
                    }
                }
                activity.finishAffinity();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finishAffinity();
                return;
            }
            default: {
                int position = HomeActivity.DEFAULT_POSITION;
                // This cast throws ClassCastException if the activity is not a HomeActivity.
                Activity activity = (HomeActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishAffinity();
                return;
            }
        }
    }
}
