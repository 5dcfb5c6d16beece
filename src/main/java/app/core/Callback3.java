/*
 * Single-method callback through which an ActionBarCompat result is delivered.
 */
package app.core;

public interface Callback3 {
    void onResult(ActionBarCompat result);
}
