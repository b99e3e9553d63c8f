// Stand-in for Minecraft's item renderer (host, not rebuilt).
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_918 {
    public void renderItem(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        double[] t = matrices.translation();
        Main.print("[item] " + stack.method_7909() + " drawn at " + t[0] + "," + t[1] + "," + t[2]);
    }
}
