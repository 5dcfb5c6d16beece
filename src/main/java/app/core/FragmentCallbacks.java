/*
 * Groups a fragment manager, a listener, an active flag that starts false, and a copy-on-write
 * callback list that is iterated as snapshots.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacks {public final androidx.fragment.app.p fragmentManager;public FragmentListener listener;public boolean active;public final CopyOnWriteArrayList callbacks;public FragmentCallbacks(androidx.fragment.app.p fragmentManager){this.fragmentManager=fragmentManager;this.active=false;this.callbacks=new CopyOnWriteArrayList();}}
