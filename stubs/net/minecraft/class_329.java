// Stand-in for Minecraft's HUD (host, not rebuilt): the crosshair.
package net.minecraft;

import net.minecraft.client.main.Main;
import net.minecraft.client.main.Mixins;

public class class_329 {
    public void renderCrosshair(class_332 context, class_9779 tickCounter) {
        if (Mixins.call(class_329.class, "renderCrosshair", "HEAD", context, tickCounter).isCancelled()) {
            return;
        }
        // Prints a line in place of the crosshair that Minecraft draws to the screen.
        Main.print("[host] vanilla crosshair drawn");
        Mixins.call(class_329.class, "renderCrosshair", "TAIL", context, tickCounter);
    }
}
