package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Series card built in code by ContentAdapter; the adapter fills the fields. */
public final class SeriesHolder extends RecyclerView.ViewHolder {
    public ImageView poster;
    public TextView title;
    public TextView info;
    public TextView rating;
    public TextView genres;

    public SeriesHolder(View view) {
        super(view);
    }
}
