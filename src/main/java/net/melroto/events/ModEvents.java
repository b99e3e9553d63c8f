/*
 * Registers one block-use callback, only when the AnvilRestoration config flag is on, which hands
 * clicks on class_2199 blocks to AnvilInteractEvent.onAnvilClick.
 */
package net.melroto.events;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2199;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.melroto.LunarTweaks;

public class ModEvents {
    public static void registerEvents() {
        // The flag is read once, here, so changing it afterwards neither adds nor removes the
        // callback.
        if (LunarTweaks.CONFIG.AnvilRestoration()) {
            UseBlockCallback.EVENT.register((player, world, hand, blockHitResult) -> {
                class_2338 pos  = blockHitResult.method_17777();
                class_2248 type = world.method_8320(pos).method_26204();
                // Every other block gets field_5811 without reaching onAnvilClick.
                if (type instanceof class_2199) {
                    return AnvilInteractEvent.onAnvilClick(player, world, hand, blockHitResult);
                } else {
                    return class_1269.field_5811;
                }
            });
        }
    }
}
