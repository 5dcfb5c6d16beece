/*
 * Caches the three views of a search result row, looked up once by id when the holder is created,
 * so binding a recycled row only sets their content.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/** Search result row (item_search_result). */
public final class SearchHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;
    public TextView type;

    public SearchHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.ivSearchImage);
        this.name = view.findViewById(R.id.tvSearchName);
        this.type = view.findViewById(R.id.tvSearchType);
    }
}
