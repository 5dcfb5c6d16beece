package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ContentItem;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Grid of CategoryContentActivity. Items are ContentItem rows; the category type picks the card:
 * "channels" uses item_channel (logo and name), every other type item_movie (poster, name, year).
 * A tap passes the item's id to onItemClick, a long press to extra when there is one
 * (FavoritesActivity: remove the favourite). A null type (FavoritesActivity leaves it at its
 * default) means channels; mask marks the arguments the caller left at their default (null).
 */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final String categoryType;
    public final Function1 extra;
    public final Function1 onItemClick;

    public ContentAdapter(List items, String categoryType, Function1 extra, Function1 onItemClick, int mask) {
        this.items = items;
        this.categoryType = categoryType != null ? categoryType : "channels";
        this.extra = extra;
        this.onItemClick = onItemClick;
    }

    /** One card; the views missing from the chosen layout stay null. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView year;

        public Holder(View view, boolean channel) {
            super(view);
            if (channel) {
                this.image = view.findViewById(R.id.ivChannelLogo);
                this.name = view.findViewById(R.id.tvChannelName);
                this.year = null;
            } else {
                this.image = view.findViewById(R.id.ivPoster);
                this.name = view.findViewById(R.id.tvMovieName);
                this.year = view.findViewById(R.id.tvMovieYear);
            }
        }
    }

    public final boolean isChannels() {
        return this.categoryType.equals("channels");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean channel = isChannels();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(channel ? R.layout.item_channel : R.layout.item_movie, parent, false);
        // Cards take focus for D-pad navigation.
        view.setFocusable(true);
        return new Holder(view, channel);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        ContentItem item = (ContentItem) this.items.get(position);
        if (holder.name != null) {
            holder.name.setText(item.name);
        }
        // Holders are reused, so an empty year hides the view explicitly.
        if (holder.year != null) {
            holder.year.setText(item.year);
            holder.year.setVisibility(item.year.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (holder.image != null) {
            Glide.with(holder.itemView.getContext()).load(item.imageUrl)
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.image);
        }
        holder.itemView.setOnClickListener(view -> {
            if (this.onItemClick != null) {
                this.onItemClick.invoke(item.id);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (this.extra != null) {
                this.extra.invoke(item.id);
            }
            return this.extra != null;
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
