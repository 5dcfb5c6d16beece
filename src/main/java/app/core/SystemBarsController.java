/*
 * Interface that extends UiController and declares no members of its own.
 */
package app.core;

public interface SystemBarsController extends UiController {
}
