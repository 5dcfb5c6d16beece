/*
 * Lets a byte-buffer decoder handle GIF images given as input streams. canDecode accepts a stream
 * only when the disableAnimation option is off and the header parsers identify it as GIF, and
 * decode then buffers the whole stream and hands it to the wrapped decoder.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifDecoderAdapter implements ImageDecoder2 {
    public final ArrayList parsers;
    public final Decoder decoder;
    public final BufferPool arrayPool;

    public GifDecoderAdapter(ArrayList parsers, Decoder decoder, BufferPool arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override // app.core.ImageDecoder2
    public final boolean canDecode(Object obj, CacheFile cacheFile) throws IOException {
        // The option is checked first, so the stream header is read only when animation is
        // allowed.
        return !((Boolean) cacheFile.get(DecodeOptions.disableAnimation)).booleanValue() && ActionBarCompat.getImageType(this.parsers, (InputStream) obj, this.arrayPool) == ImageHeaderParser$ImageType.GIF;
    }

    // Reads the whole stream into memory and decodes it as a byte buffer; returns null if reading fails.
    @Override // app.core.ImageDecoder2
    public final DecodedResource decode(Object obj, int width, int height, CacheFile cacheFile) {
        InputStream inputStream = (InputStream) obj;
        // Both the output stream and the read buffer start at 16384 bytes; the output grows as
        // needed, so memory use is about the full encoded image size.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // Only -1 ends the loop; each positive count is appended as read.
                if (read == -1) {
                    break;
                } else {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            if (bytes != null) {
                // Width, height and options pass through unchanged to the wrapped decoder.
                return this.decoder.decode(ByteBuffer.wrap(bytes), width, height, cacheFile);
            }
        } catch (IOException unused) {
        }
        return null;
    }
}
