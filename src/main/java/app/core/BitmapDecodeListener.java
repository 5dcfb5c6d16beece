/*
 * Configures an ImageDecoder once the image header is known. The constructor reads the decode
 * format, downscale strategy, hardware flag and color-space preference from the options.
 * onHeaderDecoded then applies them to each decode: it picks a hardware or software allocator,
 * lowers memory use for RGB_565 and attaches a partial-image handler. Last, it sets a target size
 * scaled from the header's size and a target color space.
 */
package app.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class BitmapDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final ColorSpacePreference colorSpace;
    public final int targetHeight;
    public final int targetWidth;
    public final HardwareBitmapPolicy timer = HardwareBitmapPolicy.instance();
    public final BitmapFormat resizeMode;
    public final DownscaleStrategy sizeStrategy;

    public BitmapDecodeListener(int targetWidth, int targetHeight, DecodeOptions options) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.resizeMode = (BitmapFormat) options.get(DownsamplerOptions.DECODE_FORMAT);
        this.sizeStrategy = (DownscaleStrategy) options.get(DownscaleStrategy.OPTION);
        DecodeOption hardwareOption = DownsamplerOptions.ALLOW_HARDWARE_CONFIG;
        // A missing hardware option counts as false rather than failing when the Boolean is
        // unboxed.
        this.allowHardware = options.get(hardwareOption) != null && ((Boolean) options.get(hardwareOption)).booleanValue();
        this.colorSpace = (ColorSpacePreference) options.get(DownsamplerOptions.PREFERRED_COLOR_SPACE);
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int width;
        int height;
        if (this.timer.isHardwareConfigAllowed(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            DecoderCompat.setHardwareAllocator(imageDecoder);
        } else {
            DecoderCompat.setSoftwareAllocator(imageDecoder);
        }
        if (this.resizeMode == BitmapFormat.PREFER_RGB_565) {
            DecoderCompat.setLowRamMemoryPolicy(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageHandler());
        Size size = imageInfo.getSize();
        int requestedWidth = this.targetWidth;
        // Integer.MIN_VALUE for a target dimension means "use the image's own size"; for example,
        // a MIN_VALUE width on a 4000-pixel-wide image gives width 4000.
        if (requestedWidth == Integer.MIN_VALUE) {
            width = size.getWidth();
        } else {
            width = requestedWidth;
        }
        int requestedHeight = this.targetHeight;
        if (requestedHeight == Integer.MIN_VALUE) {
            height = size.getHeight();
        } else {
            height = requestedHeight;
        }
        // One factor multiplies both source dimensions, so the aspect ratio is kept; for example,
        // 4000x3000 with factor 0.25 rounds to a 1000x750 target.
        float scaleFactor = this.sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int round = Math.round(size.getWidth() * scaleFactor);
        int round2 = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(round, round2);
        ColorSpacePreference preference = this.colorSpace;
        // With a null preference the decoder's default color space is left alone.
        if (preference != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 28+ the target is sRGB unless Display P3 was requested and the source reports
            // a wide-gamut space. On API 26–27 it is sRGB whatever the preference. Below 26
            // nothing is set.
            if (sdkInt >= 28) {
                ColorSpace.Named named = ColorSpace.Named.SRGB;
                if (preference == ColorSpacePreference.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) {
                    named = ColorSpace.Named.DISPLAY_P3;
                }
                imageDecoder.setTargetColorSpace(ColorSpace.get(named));
            } else if (sdkInt >= 26) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
