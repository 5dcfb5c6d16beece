/*
 * Handles a font request's outcome: a failure or a non-preview typeface marks the shared holder
 * done and calls onTextSizeChange on the listener its reference yields, if any; preview results
 * change nothing.
 */
package app.core;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends FontCallback { public final FontRequestHolder holder; public FontRetrievalCallback(FontRequestHolder holderVal) {this.holder = holderVal;} @Override public final void onFontRetrievalFailed(int reason) {this.holder.done=true;TextSizeListener sizeListener=(TextSizeListener)this.holder.listenerRef.get();if(sizeListener!=null){sizeListener.onTextSizeChange();}} @Override public final void onFontRetrieved(Typeface typeface,boolean isPreview) {if(isPreview){return;}this.holder.done=true;TextSizeListener sizeListener=(TextSizeListener)this.holder.listenerRef.get();if(sizeListener!=null){sizeListener.onTextSizeChange();}} }
