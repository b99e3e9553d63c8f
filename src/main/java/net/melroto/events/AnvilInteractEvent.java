package net.melroto.events;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public class AnvilInteractEvent {
    public static class_1269 onAnvilClick(
            class_1657 player, class_1937 world,
            class_1268 hand, class_3965 blockHitResult) {
        // If world is a client abort
        if (world.method_8608()) {
            // The server alone changes the block. Returning field_5811 leaves this click to other
            // handlers and the normal use.
            return class_1269.field_5811;
        }
        // Get the item stack held in the player's main hand.
        class_1799 itemStack = player.method_6047();
        class_1792 item      = itemStack.method_7909();
        // If item isn't one of these abort
        if (!item.equals(class_1802.field_8620) && !item.equals(class_1802.field_8281)) {
          return class_1269.field_5811;
        }
        class_2338 pos      = blockHitResult.method_17777();
        class_2680 state    = world.method_8320(pos);
        class_2248 block    = state.method_26204();
        // Stays null when no transition applies: intact with field_8620, or damaged with
        // field_8281. The null check below then returns field_5811.
        class_2680 newstate = null;
        // If the block is an intact anvil and the item is not an iron ingot, chip it
        if (block.equals(class_2246.field_10535) && item.equals(class_1802.field_8281)) {
            newstate = class_2246.field_10105.method_9564();
        }
        // If the block is a chipped anvil
        else if (block.equals(class_2246.field_10105)) {
            // When item is an iron ingot, restore it to an intact anvil.
            if (item.equals(class_1802.field_8620)) {
                newstate = class_2246.field_10535.method_9564();
            }
            // Otherwise damage it further
            else {
                newstate = class_2246.field_10414.method_9564();
            }
            // If the block is a damaged anvil and the item is an iron ingot, restore it to chipped
        } else if (block.equals(class_2246.field_10414) && item.equals(class_1802.field_8620)) {
            newstate = class_2246.field_10105.method_9564();
        }
        if (newstate == null) {
            return class_1269.field_5811;
        }
        // Keep the facing of the original anvil
        class_2350 dir = state.method_11654(class_2199.field_9883);
        // Flag 3 is 1 | 2: neighbours are notified and the change is sent to clients.
        world.method_8652(pos, newstate.method_11657(class_2199.field_9883, dir), 3);
        // Only field_8620 is used up, one per click, unless method_7337 holds. field_8281 is never
        // consumed.
        if (item.equals(class_1802.field_8620)) {
            if (!player.method_7337()) {
                itemStack.method_7934(1);
            }
            world.method_43128(null,
                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    class_3417.field_14785, class_3419.field_15245,
                    0.5f, 1.0f);
        } else {
            world.method_43128(null,
                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    class_3417.field_14785, class_3419.field_15245,
                    0.5f, 1.0f);
        }
        // A result other than field_5811 ends handling of this click.
        return class_1269.field_5812;
    }
}
