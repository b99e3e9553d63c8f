/*
 * Runs at the head of renderItem and translates the matrices vertically by the ShieldHeight
 * setting before the item is drawn. This applies only when the stack's item is
 * class_1802.field_8255 and the render mode is one of two class_811 modes. The render itself is
 * never cancelled; the original method receives the already shifted matrices.
 */
package net.melroto.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.melroto.LunarTweaks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public class ItemRendererMixin {
    @Inject(method = "renderItem", at = @At("HEAD"), cancellable = true)
    private void onRenderItem(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model, CallbackInfo ci) {
        if (stack.method_7909() == class_1802.field_8255 && (renderMode == class_811.field_4322 || 
                                                renderMode == class_811.field_4321)) {
            // Adjust shield transformation
            int shieldHeight = LunarTweaks.CONFIG.ShieldHeight();
            adjustShieldPosition(matrices, shieldHeight);
        }
    }

    /**
     * Dividing by 16.0 rather than 16 keeps the fraction: 8 moves 0.5 and -4 moves -0.25, where
     * integer division would give 0 for both.
     */
    private void adjustShieldPosition(class_4587 matrices, int blockHeightOffset) {
        // Offset the shield on the Y axis in sixteenths of a block
        matrices.method_22904(0.0, blockHeightOffset / 16.0, 0.0);
    }
}
