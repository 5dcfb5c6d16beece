package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.TmdbEpisode;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Episode list of EpisodesActivity (item_episode). Each episode is matched by number with the
 * TMDB season entries for its name, air date, rating and still; without a match the episode's own
 * name and the series poster are shown. A tap hands the episode url to onItemClick.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.Holder> {
    public final List<Episode> episodes;
    public final List<TmdbEpisode> tmdbEpisodes;
    public final String fallbackImage;
    public final Function1 onItemClick;

    public EpisodeAdapter(List episodes, List tmdbEpisodes, String fallbackImage, Function1 onItemClick) {
        this.episodes = episodes;
        this.tmdbEpisodes = tmdbEpisodes;
        this.fallbackImage = fallbackImage;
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

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Episode episode = this.episodes.get(position);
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
        return this.episodes.size();
    }
}
