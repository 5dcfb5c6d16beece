/*
 * An unchecked Error that carries only the message given to Error.
 */
package app.core;

public final class AppError extends Error {
    public AppError(String message) {
        super(message);
    }
}
