/*
 * Abstract raw Comparator with no members, so subclasses must supply compare.
 */
package app.core;

import java.util.Comparator;

public abstract class RawComparator implements Comparator {
}
