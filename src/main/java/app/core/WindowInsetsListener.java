/*
 * Callback that receives a view, its insets and its initial padding, and returns insets.
 */
package app.core;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, IntRect initialPadding);
}
