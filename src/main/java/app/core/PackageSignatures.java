/*
 * Reads the signing certificates of an installed package by name.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatures extends PlayerLauncher {
    public final Signature[] getPackageSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures field; an unknown
        // package name throws NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public PackageSignatures(int i) {
        super(i);
    }
}
