/*
 * Holds direct references to the views of one event card, found once when RecyclerView creates the
 * holder, so the adapter can rebind a recycled card by setting text, images and child views
 * without searching the view tree again.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/**
 * Event card of the matches list (item_live_event). liveView, minuteView and scoreDetailView may
 * be null when a layout variant lacks them; the adapter checks them before use.
 */
public final class LiveEventViewHolder extends RecyclerView.ViewHolder {
    public final TextView teamAView;
    public final TextView teamBView;
    public final ImageView teamALogoView;
    public final ImageView teamBLogoView;
    public final TextView scoreView;
    public final TextView minuteView;
    public final TextView liveView;
    public final TextView scoreDetailView;
    public final TextView matchDateView;
    public final TextView badgeView;
    public final TextView extraView;
    public final LinearLayout channelsLayout;

    public LiveEventViewHolder(View view) {
        super(view);
        this.teamAView = view.findViewById(R.id.tvTeamA);
        this.teamBView = view.findViewById(R.id.tvTeamB);
        this.teamALogoView = view.findViewById(R.id.ivTeamA);
        this.teamBLogoView = view.findViewById(R.id.ivTeamB);
        this.scoreView = view.findViewById(R.id.tvScore);
        this.minuteView = view.findViewById(R.id.tvMinute);
        this.liveView = view.findViewById(R.id.tvLiveIndicator);
        // scoreDetailView, badgeView and extraView are bound to tvMatchTime, tvTournament and
        // tvCommentator, so a layout edit must keep those ids, not the field names, in step.
        this.scoreDetailView = view.findViewById(R.id.tvMatchTime);
        this.matchDateView = view.findViewById(R.id.tvMatchDate);
        this.badgeView = view.findViewById(R.id.tvTournament);
        this.extraView = view.findViewById(R.id.tvCommentator);
        // A layout without channelsContainer leaves this field null, just as for the other
        // lookups.
        this.channelsLayout = view.findViewById(R.id.channelsContainer);
    }
}
