/*
 * Pairs an EmojiCompatInitializer with a startup StateCallback as an InitCallback; both are fixed
 * at construction.
 */
package app.core;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitTask implements InitCallback {
    public final EmojiCompatInitializer initializer;
    public final StateCallback startupCallback;

    public EmojiInitTask(EmojiCompatInitializer emojiCompatInitializer, StateCallback startupCallback) {
        this.initializer = emojiCompatInitializer;
        this.startupCallback = startupCallback;
    }
}
