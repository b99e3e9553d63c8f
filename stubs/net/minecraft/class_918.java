// Stand-in for Minecraft's item renderer (host, not rebuilt): prints the item with the matrix
// translation in force.
package net.minecraft;

import net.minecraft.client.main.Main;
import net.minecraft.client.main.Mixins;

public class class_918 {
    public void renderItem(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        Object[] args = {stack, renderMode, leftHanded, matrices, vertexConsumers, light, overlay, model};
        if (Mixins.call(class_918.class, "renderItem", "HEAD", args).isCancelled()) {
            return;
        }
        double[] t = matrices.translation();
        Main.print("[item] " + stack.method_7909() + " drawn at " + t[0] + "," + t[1] + "," + t[2]);
        Mixins.call(class_918.class, "renderItem", "TAIL", args);
    }
}
