package net.melroto.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.melroto.LunarTweaks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks every screen's render. The instanceof test below limits drawing to two screen types.
 */
@Mixin(class_437.class)
public abstract class OptionsScreenMixin {

    private static final class_2960 LOGO_IDENTIFIER = class_2960.method_60655("qol", "textures/logos/logo_nobg_small.png");
    private static final class_2960 LOGO_TXT_IDENTIFIER = class_2960.method_60655("qol", "textures/logos/logo_nobg_text.png");

    /**
     * At TAIL, the logo is drawn after the screen's own content, so it appears on top.
     */
    @Inject(method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V", at = @At("TAIL"))
    private void renderScreen(class_332 drawContext, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Only draw the logo on the options and game menu screens when enabled
        if (LunarTweaks.CONFIG.LogoEnabled()) {
            if (class_310.method_1551().field_1755 instanceof class_429 || class_310.method_1551().field_1755 instanceof class_433) {
                class_310 client = class_310.method_1551();

                // Set position for the logo
                int x = 10; // X position
                // Anchored 90 above the bottom of the value used for the height. For example, 480
                // gives y = 390.
                int y = client.method_22683().method_4502() - 90; // Y position
                // The text image sits 20 right of and 10 below the icon image.
                int x1 = 30;
                int y1 = client.method_22683().method_4502() - 80;

                // Set the texture to use for drawing
                RenderSystem.setShaderTexture(0, LOGO_IDENTIFIER);
                RenderSystem.setShaderTexture(0, LOGO_TXT_IDENTIFIER);

                // Enable blending for transparency
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                // Draw the logo texture at the specified coordinates
                drawContext.method_25290(LOGO_IDENTIFIER, x, y, 0.0F, 0.0F, 100, 100, 100, 100);
                drawContext.method_25290(LOGO_TXT_IDENTIFIER, x1, y1, 0.0F, 0.0F, 100, 100, 100, 100);

                // Disable blending after rendering
                RenderSystem.disableBlend();
            }
        }
    }
}
