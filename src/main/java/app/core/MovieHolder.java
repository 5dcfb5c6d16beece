package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Movie card built in code by ContentAdapter; the adapter fills the fields. */
public final class MovieHolder extends RecyclerView.ViewHolder {
    public ImageView poster;
    public TextView title;
    public TextView year;
    public TextView rating;
    public TextView genres;

    public MovieHolder(View view) {
        super(view);
    }
}
