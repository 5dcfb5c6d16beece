/*
 * Settings action run as a no-argument function. Type 0 opens a fixed link with ACTION_VIEW. Any
 * other type shares a plain-text download link, built from the app's package name, through a
 * chooser. Both branches return Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


public final class ShareOrOpenAction extends Lambda implements Function0 {

    public final int type;
    public final SettingsFragment fragment;

    public ShareOrOpenAction(SettingsFragment settingsFragment, int i2) {
        super(0);
        this.type = i2;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Any failure to start the activity, such as no app being able to open the link,
                // is swallowed and nothing is shown.
                try {
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                SettingsFragment settingsFragment = this.fragment;
                // requireContext throws if the fragment is not attached. Unlike the open branch,
                // failures here are not caught.
                Context requireContext = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Download Streamly: https://play.google.com/store/apps/details?id=" + requireContext.getPackageName());
                settingsFragment.startActivity(Intent.createChooser(intent, "Share"));
                return Unit.INSTANCE;
        }
    }
}
