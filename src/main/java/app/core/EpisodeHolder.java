/*
 * Looks up a poster card's three views once, when the holder is built, so binding code reaches
 * them without searching the layout again.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/** Home row latest-episode poster card (item_home_poster). */
public final class EpisodeHolder extends RecyclerView.ViewHolder {
    public ImageView poster;
    public TextView title;
    public TextView subtitle;

    public EpisodeHolder(View view) {
        super(view);
        this.poster = view.findViewById(R.id.ivPoster);
        this.title = view.findViewById(R.id.tvPosterName);
        // subtitle shows in the layout's tvRating view.
        this.subtitle = view.findViewById(R.id.tvRating);
    }
}
