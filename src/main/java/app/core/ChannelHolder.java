/*
 * Caches the ivChannelLogo ImageView of an item_home_channel row, so binding code can set the logo
 * without looking the view up again.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/** Home row channel logo (item_home_channel). */
public final class ChannelHolder extends RecyclerView.ViewHolder {
    public ImageView logo;

    public ChannelHolder(View view) {
        super(view);
        this.logo = view.findViewById(R.id.ivChannelLogo);
    }
}
