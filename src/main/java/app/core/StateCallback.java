/*
 * Callback pair that a subclass implements, told when something starts and when it ends, with the
 * InitCallback involved passed to each call.
 */
package app.core;

public abstract class StateCallback {
    public abstract void onEnd(InitCallback initCallback);

    public abstract void onStart(InitCallback initCallback);
}
