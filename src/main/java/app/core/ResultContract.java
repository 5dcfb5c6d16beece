/*
 * Describes a launch-for-result exchange: createIntent builds the Intent to start and parseResult
 * turns the returned code and Intent into a value. getSynchronousResult lets a subclass supply an
 * answer without launching anything; this default returns null, meaning the launch goes ahead.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.m;

public abstract class ResultContract {
    public abstract Intent createIntent(m context, Object input);

    public ImmediateResult getSynchronousResult(m context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
