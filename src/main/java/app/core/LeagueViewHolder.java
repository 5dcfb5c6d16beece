package app.core;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.R;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    public final TextView leagueName;

    /**
     * tvLeagueName is looked up once here. This throws if the item layout lacks it.
     */
    public LeagueViewHolder(View view) {
        super(view);
        View leagueNameView = view.findViewById(R.id.tvLeagueName);
        RuntimeChecks.checkNotNullExpressionValue(leagueNameView, "findViewById(...)");
        this.leagueName = (TextView) leagueNameView;
    }
}
