/*
 * Unchecked AndroidRuntimeException subclass that carries only a message.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class ViewRuntimeException extends AndroidRuntimeException {public ViewRuntimeException(String message) {super(message);} }
