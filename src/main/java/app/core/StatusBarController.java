/*
 * Marker interface extending InsetsControllerBase without adding any members.
 */
package app.core;

public interface StatusBarController extends InsetsControllerBase {
}
