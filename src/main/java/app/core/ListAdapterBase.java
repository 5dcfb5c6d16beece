/*
 * Construction goes through FontRequestResult; all instances share one ObjectPool created at class
 * load.
 */
package app.core;

public final class ListAdapterBase extends FontRequestResult { public static final ObjectPool pool; static { pool = new ObjectPool(15);} public ListAdapterBase(Callback3 callback){super(callback);} }
