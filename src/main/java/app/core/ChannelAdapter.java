/*
 * Adapts a list of Channel models into item_channel rows for a RecyclerView. onCreateViewHolder
 * inflates a row and caches its logo and name views in Holder. onBindViewHolder fills those views
 * for the channel at a position and attaches a click listener that passes that Channel to
 * onItemClick. The list is kept by reference, so binding and getItemCount read whatever it holds
 * at that moment; ChannelListFragment.refreshChannels builds a new adapter for each filter change.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;
import com.ixlerix.app.models.Channel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Channel grid of MainActivity (item_channel): logo and name per channel; a tap hands the channel
 * to onItemClick. kind only records which screen built the adapter.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount; it is stored as given, not
     * copied.
     */
    public final List<Channel> channels;
    /**
     * Receives the tapped Channel as its single argument; its return value is ignored.
     */
    public final Function1 onItemClick;
    public final int kind;

    public ChannelAdapter(List<Channel> channels, Function1 onItemClick, int kind) {
        this.channels = channels;
        this.onItemClick = onItemClick;
        this.kind = kind;
    }

    /** One item_channel row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public Holder(View view) {
            super(view);
            this.logo = view.findViewById(R.id.ivChannelLogo);
            this.name = view.findViewById(R.id.tvChannelName);
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; parent is still passed so the
        // row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Channel channel = this.channels.get(position);
        holder.name.setText(channel.getName());
        // The launcher icon shows while the logo loads and stays when loading fails.
        Glide.with(holder.itemView.getContext()).load(channel.getLogoUrl())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.logo);
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled row reports the channel it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.invoke(channel);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }
}
