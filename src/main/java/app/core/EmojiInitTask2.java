package app.core;

import android.os.Trace;

/**
 * Calls into EmojiCompat only when its k field is set. endSection in finally keeps the trace
 * balanced even if the call throws.
 */
public final class EmojiInitTask2 implements Runnable {
    @Override
    public final void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.k != null) {
                EmojiCompat.a().c();
            }
        } finally {
            Trace.endSection();
        }
    }
}
