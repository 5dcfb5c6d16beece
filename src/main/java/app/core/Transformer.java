/*
 * A single-method contract that maps one Result to another Result.
 */
package app.core;

public interface Transformer {
    Result transform(Result result);
}
