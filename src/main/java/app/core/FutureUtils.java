/*
 * Static pass-throughs to CompletableFuture, CompletionStage and LocaleList calls. The stages
 * returned by handle are discarded, so callers cannot chain on them.
 */
package app.core;

import android.os.LocaleList;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

public abstract class FutureUtils {
    public static void handleFuture(CompletableFuture future, BiFunction handler) {
        future.handle(handler);
    }

    public static void completeFuture(CompletableFuture future, Object obj) {
        future.complete(obj);
    }

    public static void completeFutureExceptionally(CompletableFuture future, Throwable th) {
        future.completeExceptionally(th);
    }

    public static void handleStage(CompletionStage completionStage, BiFunction handler) {
        completionStage.handle(handler);
    }

    public static void handleStageWithFunction(CompletionStage completionStage, BiFunction biFunction) {
        completionStage.handle(biFunction);
    }

    /**
     * Argument order is reversed: the list's equals is called with obj, so localeList must not be
     * null.
     */
    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }
}
