package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/** Home row live match card (item_home_live). */
public final class LiveEventHolder extends RecyclerView.ViewHolder {
    public ImageView teamALogo;
    public ImageView teamBLogo;
    public TextView teamAName;
    public TextView teamBName;
    public TextView tournament;
    public TextView status;

    public LiveEventHolder(View view) {
        super(view);
        this.teamALogo = view.findViewById(R.id.ivTeamA);
        this.teamBLogo = view.findViewById(R.id.ivTeamB);
        this.teamAName = view.findViewById(R.id.tvTeamA);
        this.teamBName = view.findViewById(R.id.tvTeamB);
        this.tournament = view.findViewById(R.id.tvTournament);
        this.status = view.findViewById(R.id.tvMatchTime);
    }
}
