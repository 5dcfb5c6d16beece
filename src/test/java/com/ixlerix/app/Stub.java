package com.ixlerix.app;

import java.nio.file.Path;

import stubs.CatalogStub;

/** Starts the servers' stand-in once and points the app at it through its setting. */
final class Stub {
    private static String base;

    static synchronized String start() throws Exception {
        if (base == null) {
            int port = CatalogStub.start(0, Path.of("stubs/catalog.json")).getAddress().getPort();
            base = "http://127.0.0.1:" + port;
            System.setProperty("ixlerix.server", base);
        }
        return base;
    }
}
