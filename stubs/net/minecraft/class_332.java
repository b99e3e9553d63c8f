// Stand-in for Minecraft's draw context (host, not rebuilt): prints each draw and fill with the
// matrix translation applied.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_310 client = class_310.method_1551();
        boolean found = client.method_1531().isRegistered(texture) || client.method_1478().method_14486(texture).isPresent();
        double[] t = matrices.translation();
        Main.print("[draw] " + texture + " at " + (x + t[0]) + "," + (y + t[1]) + " size " + width + "x" + height + (found ? "" : " missing"));
    }

    /**
     * Prints the corners as given, whereas Minecraft's fill sorts them first, so swapped corners
     * fill the same area there.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        double[] t = matrices.translation();
        Main.print("[fill] " + (x1 + t[0]) + "," + (y1 + t[1]) + " to " + (x2 + t[0]) + "," + (y2 + t[1]) + " color " + String.format("%08x", color));
    }
}
