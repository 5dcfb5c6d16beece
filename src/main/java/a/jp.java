/*
 * Assigns the given MIME type array straight to the EditorInfo's contentMimeTypes field.
 */
package a;

import android.view.inputmethod.EditorInfo;

public abstract class jp {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
