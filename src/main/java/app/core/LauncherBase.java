/*
 * Abstract base that adds no members; subclasses inherit ShapeStyle's behaviour unchanged.
 */
package app.core;

public abstract class LauncherBase extends ShapeStyle {
}
