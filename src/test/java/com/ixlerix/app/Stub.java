package com.ixlerix.app;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import app.core.MovieApi;

import com.sun.net.httpserver.HttpServer;

import stubs.CatalogStub;

/** Starts the servers' stand-in once and points the app at it through its setting; settles each test's work. */
final class Stub {
    private static String base;
    private static HttpServer changed;

    /**
     * Live events are dated from today by the stand-in and by the app, each reading the clock on its
     * own: a class that would start in the last minute of a day waits for the next one.
     */
    static synchronized String start() throws Exception {
        long left = LocalTime.now().until(LocalTime.MAX, ChronoUnit.MILLIS);
        if (left < 60_000) Thread.sleep(left + 1000);
        if (base == null) {
            int port = CatalogStub.start(0, Path.of("stubs/catalog.json")).getAddress().getPort();
            base = "http://127.0.0.1:" + port;
            System.setProperty("ixlerix.server", base);
        }
        return base;
    }

    /** Points the app, until the test ends, at a second stand-in serving the data as change leaves it. */
    @SuppressWarnings("unchecked")
    static void serveChanged(Consumer<Map<String, Object>> change) throws Exception {
        Map<String, Object> data = (Map<String, Object>) CatalogStub.Json.parse(Files.readString(Path.of("stubs/catalog.json")));
        change.accept(data);
        Path file = Files.createTempFile("catalog", ".json");
        Files.writeString(file, CatalogStub.Json.write(data));
        if (changed != null) changed.stop(0);
        changed = CatalogStub.start(0, file);
        Files.delete(file);
        System.setProperty("ixlerix.server", "http://127.0.0.1:" + changed.getAddress().getPort());
    }

    /**
     * Run after each test (@After). Robolectric builds a new application for the next test and has
     * no ActivityThread while it does: app work still running from this test would then fail in
     * ActivityThread.currentApplication, or post into the next test's looper. So this waits (up to
     * 10 s) until no other thread runs the app's code, then points the app back at the first
     * stand-in and empties MovieApi's caches and flags, so that each test starts as a new process
     * would.
     */
    static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            quiet = runningAppCode() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        if (changed != null) {
            changed.stop(0);
            changed = null;
            System.setProperty("ixlerix.server", base);
        }
        MovieApi.movieCache = null;
        MovieApi.liveEvents = Collections.emptyList();
        MovieApi.moviesByCategory.clear();
        MovieApi.lastUpdate = -1;
        MovieApi.moviesLoading = MovieApi.seriesLoading = false;
        MovieApi.cooldownActive = false;
        MovieApi.pendingMovies.clear();
        MovieApi.pendingEpisodes.clear();
        MovieApi.cache.clear();
        MovieApi.channels = MovieApi.categories = MovieApi.movies = MovieApi.series = null;
    }

    private static boolean runningAppCode() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith("app.core.") || frame.getClassName().startsWith("com.ixlerix.app.")) return true;
            }
        }
        return false;
    }
}
