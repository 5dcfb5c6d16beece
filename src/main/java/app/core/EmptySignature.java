package app.core;

import app.core.h30;

import java.security.MessageDigest;

/**
 * Adds nothing to the digest, and b is the shared instance.
 */
public final class EmptySignature implements h30 {

    public static final EmptySignature b = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
