/*
 * checkNotReleased throws IllegalStateException once released is set; volatile makes the flag's
 * updates visible across threads.
 */
package app.core;

public final class ReleaseGuard { public volatile boolean released; public final void checkNotReleased(){if(released){throw new IllegalStateException("Already released");}} }
