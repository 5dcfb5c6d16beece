package core;

import android.view.View;

import com.ixlerix.app.MovieDetailActivity;

/** Buttons of MovieDetailActivity: kind 0 goes back, kind 1 ("Watch Now") opens the quality dialog. */
public final class ActionClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    public final int kind;

    public ActionClickListener(MovieDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.onBackPressed();
        } else {
            this.activity.showQualityDialog();
        }
    }
}
