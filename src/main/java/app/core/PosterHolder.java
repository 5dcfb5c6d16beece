package app.core;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One poster of the entry screen's background grid: the item view is the image itself. */
public final class PosterHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public PosterHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
