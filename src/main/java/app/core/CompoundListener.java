/*
 * Joins FunctionMarker and Invokable into one interface, adding no members.
 */
package app.core;

public interface CompoundListener extends FunctionMarker, Invokable {
}
