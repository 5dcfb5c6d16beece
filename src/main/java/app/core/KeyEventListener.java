/*
 * Callback with one method that receives a key event and returns a boolean.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyEvent(KeyEvent keyEvent);
}
