/*
 * RecyclerView holder whose item view is a single TextView, kept typed in a field so binding needs
 * no cast of itemView.
 */
package app.core;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(android.widget.TextView tv) {
        super(tv);
        this.textView = tv;
    }
}
