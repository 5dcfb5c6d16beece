/*
 * Looks up the tvLeagueName TextView of a row once, at construction, so binding code can set it
 * directly; a row without that view fails immediately.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.R;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    public final TextView leagueName;

    public LeagueViewHolder(View view) {
        super(view);
        View leagueNameView = view.findViewById(R.id.tvLeagueName);
        Intrinsics.checkNotNullExpressionValue(leagueNameView, "findViewById(...)");
        this.leagueName = (TextView) leagueNameView;
    }
}
