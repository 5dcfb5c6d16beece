/*
 * A single-method test on a View, usable as a lambda target.
 */
package app.core;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
