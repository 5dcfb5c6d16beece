/*
 * One class that implements several callback interfaces. transform turns an ErrorResult into a
 * WrappedResult of its value and returns other results as they are. processRegistrar returns a
 * registrar's components. extract calls one of four FirebaseCommonRegistrar functions, chosen by
 * kind, to read a string from a Context. The five shared instances use kinds 13 to 17, which all
 * take the default branch of extract.
 */
package app.core;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

public final class LibraryVersionExtractor implements ComponentRegistrarProcessor, LibraryVersionComponent.VersionExtractor, Transformer, ComponentRegistrarExtractor {
    public static final LibraryVersionExtractor COMMON_LIBRARY;
    public static final LibraryVersionExtractor FIREBASE_VERSION;
    public static final LibraryVersionExtractor SHARED_VERSION;
    public static final LibraryVersionExtractor APP_VERSION;
    public static final LibraryVersionExtractor OS_VERSION;
    /**
     * Selects the extract branch: 3, 4 and 5 each have their own call, and every other value uses
     * the default.
     */
    public final int kind;

    static {
        COMMON_LIBRARY = new LibraryVersionExtractor(13);
        FIREBASE_VERSION = new LibraryVersionExtractor(14);
        SHARED_VERSION = new LibraryVersionExtractor(15);
        APP_VERSION = new LibraryVersionExtractor(16);
        OS_VERSION = new LibraryVersionExtractor(17);
    }

    public LibraryVersionExtractor(int i) {
        this.kind = i;
    }

    @Override
    public Result transform(Result result) {
        // Only the error case is rewrapped; any other result is returned as the same object.
        return result instanceof ErrorResult ? new WrappedResult(((ErrorResult) result).value) : result;
    }

    @Override
    public String extract(Object obj) {
        // obj must be a Context, or the cast throws ClassCastException.
        Context context = (Context) obj;
        return switch (this.kind) {
            case 5 ->
                FirebaseCommonRegistrar.d(context);
            case 4 ->
                FirebaseCommonRegistrar.b(context);
            case 3 ->
                FirebaseCommonRegistrar.c(context);
            default ->
                FirebaseCommonRegistrar.a(context);
        };
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
