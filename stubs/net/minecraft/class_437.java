// Stand-in for Minecraft's screen (host, not rebuilt).
package net.minecraft;

import net.minecraft.client.main.Main;
import net.minecraft.client.main.Mixins;

public class class_437 {
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        if (Mixins.call(class_437.class, "render", "HEAD", context, mouseX, mouseY, delta).isCancelled()) {
            return;
        }
        // Prints the class name instead of drawing, unlike Minecraft's Screen, which renders its
        // widgets.
        Main.print("[screen] " + getClass().getSimpleName() + " drawn");
        Mixins.call(class_437.class, "render", "TAIL", context, mouseX, mouseY, delta);
    }
}
