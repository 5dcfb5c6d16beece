/*
 * Static helpers that each wrap one call on CompletableFuture, PriorityQueue or the ICU TimeZone,
 * so callers reach each object or action through a single method.
 */
package app.core;

import android.icu.util.TimeZone;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import kotlin.Unit;

public abstract class FutureUtils2 {
    /**
     * The false flag asks for no interruption; a future not yet done becomes cancelled and
     * completes exceptionally with a CancellationException.
     */
    public static void cancelFuture(CompletableFuture future) { future.cancel(false); }
    public static TimeZone utcTimeZone() { return TimeZone.getTimeZone("UTC"); }
    public static PriorityQueue newPriorityQueue(Comparator comparator) { return new PriorityQueue(comparator); }
    public static CompletableFuture newFuture() { return new CompletableFuture(); }
    /**
     * Completes with Kotlin's Unit, so waiters receive a non-null value that carries no data.
     */
    public static void completeFuture(CompletableFuture future) { future.complete(Unit.INSTANCE); }
    public static void handleFuture(CompletableFuture future, BiFunction bi_function) { future.handle(bi_function); }
}
