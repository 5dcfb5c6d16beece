package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Quality;

import java.util.List;

/**
 * A quality button of the channel's "Select Quality" dialog: closes the dialog and plays that
 * quality, passing the group's channel list when the group has more than one channel.
 */
public final class QualityClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Quality quality;
    public final List<Channel> groupChannels;
    public final Context context;
    public final Channel channel;

    public QualityClickListener(Dialog dialog, Quality quality, List<Channel> groupChannels, Context context,
                                Channel channel) {
        this.dialog = dialog;
        this.quality = quality;
        this.groupChannels = groupChannels;
        this.context = context;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        String url = this.quality.getUrl();
        // As on the single-quality path, an empty link only shows the toast.
        if (url.length() == 0) {
            Toast.makeText(this.context, "الرابط غير متوفر حالياً", Toast.LENGTH_SHORT).show();
            return;
        }
        String groupJson = this.groupChannels.size() > 1 ? PlayerLauncher.buildChannelsJson("", this.groupChannels) : null;
        // 8128 (0x1FC0) leaves categories, group, subtitle, subject, detail path, season and
        // episode null.
        PlayerLauncher.launchPlayer(this.context, url, this.channel.getName(), this.channel, groupJson,
                this.channel.getId(), null, null, null, null, null, null, null, 8128);
    }
}
