// Stand-in for Minecraft's HUD (host, not rebuilt): the crosshair.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_329 {
    public void renderCrosshair(class_332 context, class_9779 tickCounter) {
        Main.print("[host] vanilla crosshair drawn");
    }
}
