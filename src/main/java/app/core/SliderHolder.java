/*
 * Looks up the five views of one slider card once, when the holder is created, so binding only has
 * to set their content. An id missing from the inflated layout leaves that field null.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/** Row of item_slider: backdrop, poster, title, date (year) and rating. */
public final class SliderHolder extends RecyclerView.ViewHolder {
    public final ImageView backdropView;
    public final ImageView posterView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView ratingView;

    public SliderHolder(View view) {
        super(view);
        this.backdropView = view.findViewById(R.id.ivSliderBg);
        this.posterView = view.findViewById(R.id.ivSliderPoster);
        this.titleView = view.findViewById(R.id.tvSliderTitle);
        // The date field is bound to the tvSliderYear view.
        this.dateView = view.findViewById(R.id.tvSliderYear);
        this.ratingView = view.findViewById(R.id.tvSliderRating);
    }
}
