/*
 * Contract for a dialog that shows, dismisses, reports visibility and exposes its content.
 */
package app.core;

public interface Dialog2 {
    void dismiss();

    DialogContent getContent();

    boolean isShowing();

    void show();
}
