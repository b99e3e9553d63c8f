// Stand-in for Minecraft's native image (host, not rebuilt): ABGR pixels in memory.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Unlike Minecraft's NativeImage, this stub ignores useStb, keeps its pixels in a Java array
 * instead of native memory, and frees nothing on close.
 */
public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("Bad image");
        }
        class_1011 nativeImage = new class_1011(image.getWidth(), image.getHeight(), true);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int argb = image.getRGB(x, y);
                nativeImage.method_4305(x, y, (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16);
            }
        }
        return nativeImage;
    }

    /**
     * Minecraft's NativeImage rejects coordinates outside the image, but this stub only indexes
     * the array, so an x past the width lands in another row.
     */
    public void method_4305(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    @Override
    public void close() {
    }
}
