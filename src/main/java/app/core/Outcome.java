/*
 * Reads the exception out of a Kotlin Result value.
 */
package app.core;

import java.io.Serializable;
import kotlin.Result.Failure;

public abstract class Outcome implements Serializable {
    public static final Throwable getThrowable(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        // Any value that is not a Failure, including null, gives null.
        return null;
    }
}
