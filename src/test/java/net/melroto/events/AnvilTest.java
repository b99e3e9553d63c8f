/*
 * Checks anvil use handling, both through the host's typed commands and by calling the registered
 * UseBlockCallbacks directly with hand-built players and worlds. The direct path lets a test
 * choose the held item, the creative flag and the world flag. It also counts how many callbacks
 * read the held stack, which shows whether registering the events again with AnvilRestoration off
 * adds any.
 */
package net.melroto.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.melroto.Host;
import net.melroto.LunarTweaks;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3965;

class AnvilTest {
    /**
     * Every direct use targets this one position, where each test places its block first.
     */
    private static final class_2338 POS = new class_2338(1, 2, 3);

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    private static class_1269 use(class_1657 player, class_1937 world) {
        // The invoker runs every callback registered so far, including any added by registerEvents
        // in another test, with class_1268.field_5808 and a hit built from POS.
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(POS));
    }

    @Test
    void ironIngotRestoresADamagedAnvilKeepingItsFacing() {
        Host.type("block damaged_anvil east");
        Host.type("hold iron_ingot 3");
        // Three ingots go in and two remain, so one use costs one ingot; the east facing set on
        // the placed block is carried over.
        assertEquals("[sound] block.anvil.use at 0.0 64.0 0.0\n[host] use: SUCCESS, block chipped_anvil {facing=east}, holding 2 iron_ingot", Host.type("use"));
    }

    @Test
    void obsidianChipsAndIsKeptCreativeKeepsTheIngot() {
        class_1657 player = new class_1657();
        class_1937 world = new class_1937(false);
        world.method_8652(POS, class_2246.field_10535.method_9564(), 3);
        player.mainHand = new class_1799(class_1802.field_8281, 1);
        // Before creative is set, the use turns field_10535 into field_10105 and leaves field_8281
        // in hand.
        assertEquals(class_1269.field_5812, use(player, world));
        assertEquals(class_2246.field_10105, world.method_8320(POS).method_26204());
        assertEquals(class_1802.field_8281, player.mainHand.method_7909());

        player.creative = true;
        player.mainHand = new class_1799(class_1802.field_8620, 1);
        // In creative, field_8620 turns the block back to field_10535 and still stays in hand.
        assertEquals(class_1269.field_5812, use(player, world));
        assertEquals(class_2246.field_10535, world.method_8320(POS).method_26204());
        assertEquals(class_1802.field_8620, player.mainHand.method_7909());
    }

    @Test
    void aClientWorldAndOtherItemsPass() {
        class_1657 player = new class_1657();
        player.mainHand = new class_1799(class_1802.field_8620, 1);
        class_1937 client = new class_1937(true);
        client.method_8652(POS, class_2246.field_10414.method_9564(), 3);
        // A world built with true must give field_5811 and leave the block as placed.
        assertEquals(class_1269.field_5811, use(player, client));
        assertEquals(class_2246.field_10414, client.method_8320(POS).method_26204());

        class_1937 world = new class_1937(false);
        world.method_8652(POS, class_2246.field_10414.method_9564(), 3);
        player.mainHand = new class_1799(class_1802.byId("stick"), 1);
        assertEquals(class_1269.field_5811, use(player, world));
    }

    @Test
    void withTheOptionOffNoCallbackIsRegistered() {
        int before = anvilCallbacks();
        // At least one callback must read the held stack, or the equality below would pass
        // trivially.
        assertTrue(before > 0);
        LunarTweaks.CONFIG.AnvilRestoration(false);
        // Registering again with the option off must add nothing that reads the held stack; the
        // option is set back on at once for later tests.
        ModEvents.registerEvents();
        LunarTweaks.CONFIG.AnvilRestoration(true);
        assertEquals(before, anvilCallbacks());
    }

    /** How many registered callbacks look at the held stack when an anvil is used with a stick. */
    private static int anvilCallbacks() {
        int[] count = {0};
        // Overriding method_6047 counts each callback that reads the held stack, and hands each of
        // them a stick.
        class_1657 player = new class_1657() {
            @Override
            public class_1799 method_6047() {
                count[0]++;
                return new class_1799(class_1802.byId("stick"), 1);
            }
        };
        class_1937 world = new class_1937(false);
        world.method_8652(POS, class_2246.field_10535.method_9564(), 3);
        use(player, world);
        return count[0];
    }
}
