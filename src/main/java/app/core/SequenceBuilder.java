package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holds the callback HomeActivity hands to the version check: it does nothing. */
public final class SequenceBuilder {
    public static final Function0<Unit> checkCallback = () -> Unit.INSTANCE;

    private SequenceBuilder() {
    }
}
