package app.core;

/** An exception for wrapping exceptions that Glide doesn't know how to handle. */
public final class WrappedRuntimeException extends RuntimeException {
    /**
     * Keep this value unchanged so serialized instances still deserialize.
     */
    private static final long serialVersionUID = -7530898992688511851L;

    public WrappedRuntimeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
