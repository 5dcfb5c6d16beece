/*
 * Abstract subtype of StateBase that adds no members.
 */
package app.core;

public abstract class BaseFragmentState extends StateBase { }
