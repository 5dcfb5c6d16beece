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
 * Poster grid of BrowseFragment2: one card per MediaItem (movie or series) with its poster, name
 * and year. A tap hands the item to onItemClick.
 */
public final class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.Holder> {
    public final BrowseFragment2 host;
    public final List items;
    public final Function1 onItemClick;

    public MediaGridAdapter(BrowseFragment2 host, List items, Function1 onItemClick) {
        this.host = host;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /** One card: poster above the name and year. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView name;
        public final TextView year;

        public Holder(View itemView, ImageView poster, TextView name, TextView year) {
            super(itemView);
            this.poster = poster;
            this.name = name;
            this.year = year;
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
        ImageView poster = new ImageView(context);
        poster.setLayoutParams(new LinearLayout.LayoutParams(-1, host.dp(210)));
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(poster);
        TextView name = new TextView(context);
        name.setTextColor(-1);
        name.setTextSize(13f);
        name.setMaxLines(2);
        name.setPadding(host.dp(8), host.dp(6), host.dp(8), 0);
        column.addView(name);
        TextView year = new TextView(context);
        year.setTextColor(Color.parseColor("#AAAAAA"));
        year.setTextSize(11f);
        year.setPadding(host.dp(8), host.dp(2), host.dp(8), host.dp(8));
        column.addView(year);
        card.addView(column);
        return new Holder(card, poster, name, year);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MediaItem item = (MediaItem) this.items.get(position);
        if (item.posterUrl.length() > 0) {
            Glide.with(holder.poster.getContext()).load(item.posterUrl).error(R.mipmap.ic_launcher).into(holder.poster);
        } else {
            holder.poster.setImageResource(R.mipmap.ic_launcher);
        }
        holder.name.setText(item.name);
        holder.year.setText(item.year);
        holder.year.setVisibility(item.year.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener(new FocusEffectListener(3));
        holder.itemView.setOnClickListener(v -> this.onItemClick.invoke(item));
    }
}
