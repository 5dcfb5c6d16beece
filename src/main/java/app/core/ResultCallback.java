/*
 * Abstract callback whose subclasses receive a LinkedEntry through onResult.
 */
package app.core;

public abstract class ResultCallback {

    public abstract void onResult(LinkedEntry linkedEntry);
}
