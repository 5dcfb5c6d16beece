/*
 * Static helpers that wrap single platform calls for handwriting and ad-services types, so callers
 * do not touch those classes directly. The class is abstract with only static members, so it is
 * never instantiated.
 */
package app.core;

import android.adservices.measurement.DeletionRequest;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingCompat {
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar,
                                             float left,
                                             float right) {
        // Only the left and right handwriting bounds are offset, and the top and bottom are passed
        // as 0.
        searchBar.setHandwritingBoundsOffsets(left, 0f, right, 0f);
    }

    public static void warmDeletionRequest() {
        // The builder is created and discarded, so only construction takes place.
        new DeletionRequest.Builder();
    }

    public static void initStub() {
    }

    public static void releaseStub() {
    }
}
