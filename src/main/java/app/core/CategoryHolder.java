package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Category tile built in code by ContentAdapter; the adapter fills the fields. */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;
    public TextView subtitle;

    public CategoryHolder(View view) {
        super(view);
    }
}
