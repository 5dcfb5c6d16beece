package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Card grid of BrowseFragment2 and FavoritesFragment: one card per MediaItem with its image, name
 * and year, plus the rating of a FavoriteItem. Channel logos fit inside a short image row; posters
 * fill a taller one, cropped. A tap hands the item to onItemClick; a long press on a favourite
 * removes it (ClickHandler kind 5).
 */
public final class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.Holder> {
    public final Fragment host;
    public final List items;
    public final Function1 onItemClick;

    public MediaGridAdapter(Fragment host, List items, Function1 onItemClick) {
        this.host = host;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /** One card: image above the name and the detail line. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView details;

        public Holder(View itemView, ImageView image, TextView name, TextView details) {
            super(itemView);
            this.image = image;
            this.name = name;
            this.details = details;
        }
    }

    /** Truncates toward zero, like the hosts' own dp. */
    public final int dp(int value) {
        return (int) (value * host.getResources().getDisplayMetrics().density);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardView card = new CardView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.setMargins(dp(5), dp(5), dp(5), dp(10));
        card.setLayoutParams(params);
        card.setRadius(dp(10));
        card.setCardElevation(dp(4));
        card.setCardBackgroundColor(Color.parseColor("#1E1E1E"));
        card.setFocusable(true);
        card.setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        column.addView(image);
        TextView name = new TextView(context);
        name.setTextColor(-1);
        name.setTextSize(13f);
        name.setMaxLines(2);
        name.setPadding(dp(8), dp(6), dp(8), 0);
        column.addView(name);
        TextView details = new TextView(context);
        details.setTextColor(Color.parseColor("#AAAAAA"));
        details.setTextSize(11f);
        details.setPadding(dp(8), dp(2), dp(8), dp(8));
        column.addView(details);
        card.addView(column);
        return new Holder(card, image, name, details);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MediaItem item = (MediaItem) this.items.get(position);
        FavoriteItem favorite = item instanceof FavoriteItem ? (FavoriteItem) item : null;
        boolean channel = favorite != null && "channels".equals(favorite.type);
        // Width follows the grid cell; the image height is fixed per type (logo row or poster).
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(channel ? 90 : 210)));
        holder.image.setScaleType(channel ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (channel) {
            holder.image.setPadding(dp(12), dp(12), dp(12), dp(12));
        }
        if (item.posterUrl.length() > 0) {
            Glide.with(holder.image.getContext()).load(item.posterUrl).error(R.mipmap.ic_launcher).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.ic_launcher);
        }
        holder.name.setText(item.name);
        // Year and rating are shown only when present ("" and 0 for channels).
        StringBuilder details = new StringBuilder(item.year);
        if (favorite != null && favorite.rating > 0.0f) {
            if (details.length() > 0) {
                details.append("  ");
            }
            details.append("\u2b50 ").append(favorite.rating);
        }
        holder.details.setText(details);
        holder.details.setVisibility(details.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener(new FocusEffectListener(3));
        holder.itemView.setOnClickListener(v -> this.onItemClick.invoke(item));
        if (favorite != null) {
            holder.itemView.setOnLongClickListener(v -> {
                new ClickHandler(this.host, favorite, 5).onClick(v);
                return true;
            });
        }
    }
}
