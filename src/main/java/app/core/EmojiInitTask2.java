package app.core;

import android.os.Trace;
import androidx.emoji2.text.EmojiCompat;

/**
 * Calls into EmojiCompat only when it is configured. endSection in finally keeps the trace
 * balanced even if the call throws.
 */
public final class EmojiInitTask2 implements Runnable {
    @Override
    public final void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
