/*
 * Declares one operation that maps a ContentInfo3 to a ContentInfo3.
 */
package app.core;

public interface Transformer2 {
    public ContentInfo3 transform(ContentInfo3 clip);
}
