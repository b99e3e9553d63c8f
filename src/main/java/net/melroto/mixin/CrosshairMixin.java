/*
 * Runs at the head of renderCrosshair and swaps the game's crosshair for CrosshairRenderer. This
 * happens only while Better Crosshair is on, the texture-pack method is off and a current
 * crosshair name is set. In that case the original method is cancelled; otherwise the hook returns
 * and the original drawing proceeds.
 */
package net.melroto.mixin;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_9779;
import net.melroto.LunarTweaks;
import net.melroto.screen.render.CrosshairRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class CrosshairMixin {
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void onRenderCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();

        if(LunarTweaks.CONFIG.BetterCrosshairEnabled() && !LunarTweaks.CONFIG.CrosshairTexturepackMethod() && !LunarTweaks.CONFIG.CurrentCrossHair().isEmpty()) {
            if (LunarTweaks.CONFIG.HideCrosshairOnF5()) {
                // When this test fails, the hook returns without cancelling, so the original
                // method draws its crosshair as usual.
                if (!client.field_1690.method_31044().method_31034()) {
                    return;
                }

            }

            class_1041 window = client.method_22683();
            // The origin sits 16 pixels up and left of the centre; a window reporting 960 by 540
            // gives (464, 254).
            int x = window.method_4486() / 2 - 16;
            int y = window.method_4502() / 2 - 16;
            class_4587 matrices = context.method_51448();
            matrices.method_22903();

            CrosshairRenderer.render(context, x, y);
            if (LunarTweaks.CONFIG.ShowCrosshairCooldown()) {
                // The overlay is drawn 10 right of and 30 below that origin, at (474, 284) in the
                // same example.
                CrosshairRenderer.renderCooldownOverlay(context, client.field_1724.method_7261(0.0f), x + 10, y + 30);
            }

            matrices.method_22909();

            ci.cancel(); // Cancel the original rendering
        }
    }

}
