/*
 * Implements DialogInterfaceOnClickListener while declaring no members of its own.
 */
package app.core;

public final class NoOpCallback implements DialogInterfaceOnClickListener {
}
