// Stand-in for Minecraft's screen (host, not rebuilt).
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_437 {
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        Main.print("[screen] " + getClass().getSimpleName() + " drawn");
    }
}
