package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Grid of FavoritesFragment: one card per FavoriteItem with its image, name and, for movies and
 * series, year and rating. Channel logos fit inside a short image row; posters fill a taller
 * one, cropped. A tap hands the item to onItemClick.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.Holder> {
    public final FavoritesFragment host;
    public final List<FavoriteItem> items;
    public final Function1 onItemClick;

    public FavoritesAdapter(FavoritesFragment host, List<FavoriteItem> items, Function1 onItemClick) {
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

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardView card = new CardView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.setMargins(host.dp(5), host.dp(5), host.dp(5), host.dp(10));
        card.setLayoutParams(params);
        card.setRadius(host.dp(10));
        card.setCardElevation(host.dp(4));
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
        name.setPadding(host.dp(8), host.dp(6), host.dp(8), 0);
        column.addView(name);
        TextView details = new TextView(context);
        details.setTextColor(Color.parseColor("#AAAAAA"));
        details.setTextSize(11f);
        details.setPadding(host.dp(8), host.dp(2), host.dp(8), host.dp(8));
        column.addView(details);
        card.addView(column);
        return new Holder(card, image, name, details);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        FavoriteItem item = this.items.get(position);
        boolean channel = "channels".equals(item.type);
        // Width follows the grid cell; the image height is fixed per type (logo row or poster).
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(-1, host.dp(channel ? 90 : 210)));
        holder.image.setScaleType(channel ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (channel) {
            holder.image.setPadding(host.dp(12), host.dp(12), host.dp(12), host.dp(12));
        }
        if (item.imageUrl.length() > 0) {
            Glide.with(holder.image.getContext()).load(item.imageUrl).error(R.mipmap.ic_launcher).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.ic_launcher);
        }
        holder.name.setText(item.name);
        // Year and rating are shown only when present ("" and 0 for channels).
        StringBuilder details = new StringBuilder(item.year);
        if (item.rating > 0.0f) {
            if (details.length() > 0) {
                details.append("  ");
            }
            details.append("\u2b50 ").append(item.rating);
        }
        holder.details.setText(details);
        holder.details.setVisibility(details.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener(new FocusEffectListener(3));
        holder.itemView.setOnClickListener(v -> this.onItemClick.invoke(item));
    }
}
