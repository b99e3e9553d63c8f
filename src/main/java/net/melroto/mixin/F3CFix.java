/*
 * Takes over the C key of the F3 combination at the head of processF3 and copies the player's
 * position to the clipboard. Three config flags choose plain coordinates or a /tp command, and two
 * decimals or whole blocks. When F3CFix is on and a player exists, each of the four branches
 * builds the text and writes it through GLFW. It then passes a confirmation message to the player
 * and sets the return value to true, which cancels the original handler. Other keys, a null player
 * or the flag turned off fall through to the original handling.
 */
package net.melroto.mixin;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.melroto.LunarTweaks;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_309.class)
public class F3CFix {

    @Inject(method = "processF3", at = @At("HEAD"), cancellable = true)
    public void onProcessF3(int key, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;

        // With no player there is no position to copy, so the original key handling runs
        // untouched.
        if (player != null) {
            switch (key) {
                case GLFW.GLFW_KEY_C:
                // F3CFix_TPCMD off gives bare coordinates and on prefixes /tp plus the player's
                // name. F3CFix_FloatNumbers on gives two decimals and off gives floored integers.
                if (LunarTweaks.CONFIG.F3CFix()) {
                    if (!LunarTweaks.CONFIG.F3CFix_TPCMD()) {
                        if (LunarTweaks.CONFIG.F3CFix_FloatNumbers()) {
                            double x = player.method_23317();
                            double y = player.method_23318();
                            double z = player.method_23321();
                            // Locale.ROOT forces a dot as the decimal separator, so 12.346 prints
                            // as 12.35 even where the default locale uses commas.
                            String coordinates = String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
                            long windowHandle = client.method_22683().method_4490();
                            GLFW.glfwSetClipboardString(windowHandle, coordinates);

                            player.method_43496(class_2561.method_43470("§e§l[DEBUG] §7Coordinates copied: " + coordinates));

                            // Returning true at HEAD keeps the original F3+C copy from overwriting
                            // this clipboard text, and marks the key as handled so releasing F3
                            // does not toggle the debug screen.
                            cir.setReturnValue(true);
                        } else {
                            // Rounded down to the block the player stands in, so -3.7 becomes -4.
                            int x = (int) Math.floor(player.method_23317());
                            int y = (int) Math.floor(player.method_23318());
                            int z = (int) Math.floor(player.method_23321());
                            String coordinates = String.format("%d %d %d", x, y, z);
                            long windowHandle = client.method_22683().method_4490();
                            GLFW.glfwSetClipboardString(windowHandle, coordinates);

                            player.method_43496(class_2561.method_43470("§e§l[DEBUG] §7Coordinates copied: " + coordinates));

                            cir.setReturnValue(true);
                        }
                    } else {
                        if (LunarTweaks.CONFIG.F3CFix_FloatNumbers()) {
                            double x = player.method_23317();
                            double y = player.method_23318();
                            double z = player.method_23321();
                            // For a player named P at (10.5, 64.0, -3.25) this yields /tp P 10.50
                            // 64.00 -3.25.
                            String coordinates = String.format(Locale.ROOT, "/tp %s %.2f %.2f %.2f", player.method_5477().getString(), x, y, z);
                            long windowHandle = client.method_22683().method_4490();
                            GLFW.glfwSetClipboardString(windowHandle, coordinates);

                            player.method_43496(class_2561.method_43470("§e§l[DEBUG] §7Coordinates copied: " + coordinates));

                            cir.setReturnValue(true);
                        } else {
                            int x = (int) Math.floor(player.method_23317());
                            int y = (int) Math.floor(player.method_23318());
                            int z = (int) Math.floor(player.method_23321());
                            // Flooring the same position gives /tp P 10 64 -4.
                            String coordinates = String.format("/tp %s %d %d %d", player.method_5477().getString(), x, y, z);
                            long windowHandle = client.method_22683().method_4490();
                            GLFW.glfwSetClipboardString(windowHandle, coordinates);

                            player.method_43496(class_2561.method_43470("§e§l[DEBUG] §7Coordinates copied: " + coordinates));

                            cir.setReturnValue(true);
                        }
                    }

                }
                    // This break is outside the flag check, so with F3CFix off the C key leaves
                    // the switch without touching cir.
                    break;

                default:
                    break;
            }

        }
    }

}
