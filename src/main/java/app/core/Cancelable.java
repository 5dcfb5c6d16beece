/*
 * Something that can be cancelled and asked whether it has been.
 */
package app.core;

public interface Cancelable {

    boolean isCancelled();

    void cancel();

}
