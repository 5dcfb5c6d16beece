package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.TmdbEpisode;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Two forms, one per constructor. The episode list of EpisodesActivity (item_episode): each
 * episode is matched by number with the TMDB season entries for its name, air date, rating and
 * still; without a match the episode's own name and fallbackImage are shown, and a tap hands the
 * episode url to onItemClick. The card grid of BrowseFragment2 and FavoritesFragment (host set):
 * one card per MediaItem with its image, name and year, plus the rating of a FavoriteItem. Channel
 * logos fit inside a short image row; posters fill a taller one, cropped. A tap hands the item to
 * onItemClick (ClickHandler kind 0, or 4 for a favourite); a long press on a favourite removes it
 * (ClickHandler kind 5).
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Function1 onItemClick;
    public List<TmdbEpisode> tmdbEpisodes;
    public String fallbackImage;
    public Fragment host;

    public EpisodeAdapter(List episodes, List tmdbEpisodes, String fallbackImage, Function1 onItemClick) {
        this.items = episodes;
        this.tmdbEpisodes = tmdbEpisodes;
        this.fallbackImage = fallbackImage;
        this.onItemClick = onItemClick;
    }

    public EpisodeAdapter(Fragment host, List items, Function1 onItemClick) {
        this.host = host;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /** One item_episode row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView still;
        public final TextView badge;
        public final TextView name;
        public final TextView info;

        public Holder(View view) {
            super(view);
            this.still = view.findViewById(R.id.ivEpisodeStill);
            this.badge = view.findViewById(R.id.tvEpBadge);
            this.name = view.findViewById(R.id.tvEpisodeName);
            this.info = view.findViewById(R.id.tvEpisodeInfo);
        }
    }

    /** One card: image above the name and the detail line. */
    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView details;

        public CardHolder(View itemView, ImageView image, TextView name, TextView details) {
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (host != null) {
            return createCard(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (host != null) {
            bindCard((CardHolder) viewHolder, position);
            return;
        }
        Holder holder = (Holder) viewHolder;
        Episode episode = (Episode) this.items.get(position);
        TmdbEpisode tmdb = null;
        for (TmdbEpisode candidate : this.tmdbEpisodes) {
            if (candidate.getEpisodeNumber() == episode.getEpisode()) {
                tmdb = candidate;
                break;
            }
        }
        holder.badge.setText("E" + episode.getEpisode());
        String name = tmdb != null && tmdb.getName().length() > 0 ? tmdb.getName() : episode.getName();
        holder.name.setText(name);
        String info = "";
        if (tmdb != null) {
            info = tmdb.getAirDate();
            if (tmdb.getRating() > 0f) {
                info = (info.length() > 0 ? info + "  •  " : "") + "★ " + String.format("%.1f", tmdb.getRating());
            }
        }
        holder.info.setText(info);
        holder.info.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
        String image = tmdb != null && tmdb.getStillPath().length() > 0 ? tmdb.getStillPath() : this.fallbackImage;
        Glide.with(holder.itemView.getContext()).load(image)
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.still);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.invoke(episode.getUrl());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /** The grid's card: image above the name and the detail line. */
    public final CardHolder createCard(ViewGroup parent) {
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
        return new CardHolder(card, image, name, details);
    }

    public final void bindCard(CardHolder holder, int position) {
        MediaItem item = (MediaItem) this.items.get(position);
        FavoriteItem favorite = item instanceof FavoriteItem ? (FavoriteItem) item : null;
        boolean channel = favorite != null && "channels".equals(favorite.type);
        // Width follows the grid cell; the image height is fixed per type (logo row or poster).
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(channel ? 90 : 210)));
        holder.image.setScaleType(channel ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (channel) {
            holder.image.setPadding(dp(12), dp(12), dp(12), dp(12));
        } else {
            holder.image.setPadding(0, 0, 0, 0);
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
        holder.itemView.setOnClickListener(new ClickHandler(this, item, favorite != null ? 4 : 0));
        if (favorite != null) {
            holder.itemView.setOnLongClickListener(v -> {
                new ClickHandler(this.host, favorite, 5).onClick(v);
                return true;
            });
        }
    }
}
