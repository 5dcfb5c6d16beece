package app.core;

import android.widget.TextView;

public final class TextViewHolder extends RecyclerHolder {
    public final TextView textView;

    /**
     * The same TextView serves as both the item view and textView.
     */
    public TextViewHolder(android.widget.TextView tv) {
        super(tv);
        this.textView = tv;
    }
}
