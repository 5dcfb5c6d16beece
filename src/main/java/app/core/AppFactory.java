/*
 * Puts seven interfaces behind one class, with kind choosing the behaviour where it matters.
 * create and createWithExtras build model objects through a no-argument constructor found by
 * reflection. build picks a loader for a source and target type pair and wraps it in a
 * ResourceLoader or a StreamLoader. newDigest wraps a fresh SHA-256 MessageDigest, and getSpec
 * returns SpecRegistry.EMPTY for every index. Kind 12 rejects create but returns an EmptyModel
 * from createWithExtras.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppFactory implements ModelFactory, EventListener, DigestUpdater, DecoderBuilder, SpecProvider, StringMatcher, PlaceholderProvider {
    public static AppFactory defaultInstance;
    public static AppFactory alternateInstance;
    public final int kind;

    public AppFactory(int[] values, ValueAnimator valueAnimator) {
        kind = 14;
    }

    public AppFactory(int i) {
        this.kind = i;
    }

    @Override
    public ModelObject create(Class modelClass) {
        // Missing, abstract or inaccessible constructors are wrapped in a RuntimeException naming
        // the class. Anything else thrown, including those wrappers and errors raised inside the
        // constructor, passes through sneakyThrow unchanged.
        try {
            switch (kind) {
                case 12:
                    // Kind 12 can only build objects through createWithExtras.
                    throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
                default:
                    try {
                        Object newInstance = modelClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "{\n                modelC\u2026wInstance()\n            }");
                        return (ModelObject) newInstance;
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPlaceholder(int i, Serializable serializable) {
        int i2 = this.kind;
        if (i2 == 3) {
            return;
        }
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
    }

    private void ignoreEvent(int i, Serializable serializable) {
    }

    public boolean matches(CharSequence c) {
        return false;
    }

    @Override
    public ModelObject createWithExtras(Class cls, CreationExtras creationExtras) {
        // Kind 12 ignores the class and returns a new EmptyModel. Every other kind delegates to
        // create and shares its error handling.
        switch (kind) {
            case 12:
                return new EmptyModel();
            default:
                return (ModelObject) create(cls);
        }
    }

    @Override
    public Object newDigest() {
        try {
            // Every Java platform must provide SHA-256, so the catch below covers a case not
            // expected at run time.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public SpecHolder getSpec(int i) {
        return SpecRegistry.EMPTY;
    }

    @Override
    public Decoder2 build(DecodeRequest context) {
        // Kinds 15, 16 and 17 pair Uri with AssetFileDescriptor, ParcelFileDescriptor and
        // InputStream, passing 0. Kind 22 passes 1 for a ModelSource-to-InputStream loader. Every
        // other kind gets a StreamLoader over the same ModelSource pair.
        int i = 0;
        switch (kind) {
            case 15:
                return new ResourceLoader(context.getLoader(Uri.class, AssetFileDescriptor.class), i);
            case 16:
                return new ResourceLoader(context.getLoader(Uri.class, ParcelFileDescriptor.class), i);
            case 17:
                return new ResourceLoader(context.getLoader(Uri.class, InputStream.class), i);
            case 22:
                return new ResourceLoader(context.getLoader(ModelSource.class, InputStream.class), 1);
            default:
                return new StreamLoader(context.getLoader(ModelSource.class, InputStream.class));
        }
    }

    @Override
    public void update(byte[] bArr, Object processor, MessageDigest messageDigest) {
    }

    /**
     * Returns the <code>Path</code> for a single line specified by endpoints
     *
     * @param startX X value of the starting point
     * @param startY Y value of the starting point
     * @param endX   X value of the ending point
     * @param endY   Y value of the ending point
     * @return An Path representing a single line specified by endpoints
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original object is thrown as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
