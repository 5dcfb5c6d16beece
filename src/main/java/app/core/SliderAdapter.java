/*
 * Adapts a list of SliderItem entries to item_slider views held in SliderHolder. Each bind fills
 * the title and shows the date and rating rows only when they have content. It loads the item's
 * one image URL into both the poster and the backdrop.
 */
package app.core;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;

import java.util.List;

public final class SliderAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every bind and count, and stored as given by the constructor.
     */
    public final List items;

    public SliderAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        SliderHolder sliderHolder = (SliderHolder) recyclerHolder;
        SliderItem sliderItem = (SliderItem) this.items.get(i);
        sliderHolder.titleView.setText(sliderItem.title);
        // An empty date hides the row. Because rows are recycled, the else branch is needed to
        // hide a row that was shown for an earlier item.
        if (sliderItem.date.length() > 0) {
            sliderHolder.dateView.setText("📅 " + sliderItem.date);
            sliderHolder.dateView.setVisibility(android.view.View.VISIBLE);
        } else {
            sliderHolder.dateView.setVisibility(android.view.View.GONE);
        }
        if (sliderItem.rating > 0.0d) {
            // A rating of 0 or less hides the row. One decimal in the default locale, so 8.0 shows
            // as 8.0, or 8,0 on devices using a comma separator.
            sliderHolder.ratingView.setText("⭐ " + String.format("%.1f", new Object[]{Double.valueOf(sliderItem.rating)}));
            sliderHolder.ratingView.setVisibility(android.view.View.VISIBLE);
        } else {
            sliderHolder.ratingView.setVisibility(android.view.View.GONE);
        }
        // The poster shows the launcher-icon placeholder while loading and the backdrop does not;
        // both fade in.
        Glide.with(sliderHolder.itemView.getContext()).load(sliderItem.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.mipmap.ic_launcher).into(sliderHolder.posterView);
        Glide.with(sliderHolder.itemView.getContext()).load(sliderItem.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(sliderHolder.backdropView);
    }

    /**
     * Inflates without attaching, leaving it to RecyclerView to add the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slider, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SliderHolder(inflate);
    }
}
