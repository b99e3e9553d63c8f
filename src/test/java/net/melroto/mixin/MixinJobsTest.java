/*
 * Checks the client-side hooks through the host's typed input and its frame output. The cases are
 * F3+C copying coordinates in four forms in place of the vanilla handler, the crosshair drawn for
 * a built-in shape and for a PNG shape with its cooldown bar, the shield offset from ShieldHeight,
 * and the logos on two menu screens. Options a test changes are set back before it ends or by the
 * per-test reset.
 */
package net.melroto.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.melroto.Host;
import net.melroto.LunarTweaks;
import net.melroto.MyConfigModel.Cross_s;
import net.minecraft.class_310;
import net.minecraft.class_437;

class MixinJobsTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Resets the crosshair options and the host's view, screen and held item, since tests change
     * them and may run in any order.
     */
    @BeforeEach
    void defaults() {
        LunarTweaks.CONFIG.BetterCrosshairEnabled(true);
        LunarTweaks.CONFIG.CrosshairTexturepackMethod(false);
        LunarTweaks.CONFIG.cross_s(Cross_s.DOT);
        Host.type("view first");
        Host.type("screen none");
        Host.type("hold air");
    }

    @Test
    void f3cCopiesTheCoordinatesInEachFormAndCancelsVanilla() {
        LunarTweaks.CONFIG.F3CFix(true);
        Host.type("pos 10.5 64 -3.25");
        // Example at 10.5 64 -3.25: the whole-number form floors each value, so -3.25 gives -4,
        // while the float form keeps two decimals; the tp forms add the /tp Player prefix.
        String[][] forms = {{"false", "false", "10 64 -4"}, {"false", "true", "10.50 64.00 -3.25"},
                {"true", "false", "/tp Player 10 64 -4"}, {"true", "true", "/tp Player 10.50 64.00 -3.25"}};
        for (String[] form : forms) {
            LunarTweaks.CONFIG.F3CFix_TPCMD(Boolean.parseBoolean(form[0]));
            LunarTweaks.CONFIG.F3CFix_FloatNumbers(Boolean.parseBoolean(form[1]));
            String said = Host.type("key F3+C");
            // The copy is read back from the GLFW clipboard of the client window; then the chat
            // echo and the absence of vanilla handling are checked.
            assertEquals(form[2], GLFW.glfwGetClipboardString(class_310.method_1551().method_22683().method_4490()));
            assertTrue(said.contains("[chat] §e§l[DEBUG] §7Coordinates copied: " + form[2]), said);
            assertFalse(said.contains("vanilla") || said.contains("debug screen toggled"), said);
        }
    }

    @Test
    void f3cLeavesVanillaWhenOffOrForAnotherKey() {
        LunarTweaks.CONFIG.F3CFix(true);
        // F3+D is left to vanilla even with the fix on.
        assertTrue(Host.type("key F3+D").contains("vanilla F3 handling"));
        LunarTweaks.CONFIG.F3CFix(false);
        assertTrue(Host.type("key F3+C").contains("vanilla F3 handling"));
        LunarTweaks.CONFIG.F3CFix(true);
    }

    @Test
    void aBuiltInShapeIsDrawnAtTheCentreWithTheCooldownBar() {
        LunarTweaks.CONFIG.CrosshairCooldownHexInt("ff8000");
        LunarTweaks.CONFIG.CrosshairCooldownWidth(3);
        Host.type("cooldown 0.5");
        String said = Host.type("frame");
        // The numeric suffix of the dynamic texture varies, so the pattern accepts any digits.
        assertTrue(said.matches("(?s)\\[draw\\] minecraft:dynamic/crosshair_dot_\\d+ at 419.5,232.5 size 16x16\n.*"), said);
        // The bar is expected to be 257 - 254 = 3 tall, matching the width option of 3, with
        // colour ff8000 behind an alpha of aa.
        assertTrue(said.contains("[fill] 421.0,254.0 to 429.0,257.0 color aaff8000"), said);
        assertFalse(said.contains("vanilla"), said);
        // Sets the colour and width back, so later tests start from 1d0202 and 2.
        LunarTweaks.CONFIG.CrosshairCooldownHexInt("1d0202");
        LunarTweaks.CONFIG.CrosshairCooldownWidth(2);
    }

    @Test
    void theCustomShapeDrawsItsPngAndThirdPersonIsLeftToVanilla() throws Exception {
        new File("config/qol/custom/crosshairs").mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", new File("config/qol/custom/crosshairs/mine.png"));
        LunarTweaks.CONFIG.cross_s(Cross_s.CUSTOM);
        LunarTweaks.CONFIG.CurrentCrossHair("mine");
        assertTrue(Host.type("frame").matches("(?s)\\[draw\\] minecraft:dynamic/custom_crosshair_\\d+ at 419.5,232.5 size 16x16\n.*"), Host.said());

        LunarTweaks.CONFIG.HideCrosshairOnF5(true);
        Host.type("view third");
        // In third person with HideCrosshairOnF5 on, the frame holds only the vanilla crosshair
        // line.
        assertEquals("[host] vanilla crosshair drawn", Host.type("frame"));
        LunarTweaks.CONFIG.CurrentCrossHair("default");
    }

    @Test
    void aShieldInFirstPersonIsMovedByShieldHeight() {
        LunarTweaks.CONFIG.BetterCrosshairEnabled(false);
        LunarTweaks.CONFIG.ShieldHeight(4);
        Host.type("hold shield");
        // ShieldHeight 4 must lift the shield to 0.25 in first person only; third person and a
        // held stick stay at 0.0,0.0,0.0.
        assertTrue(Host.type("frame").contains("[item] shield drawn at 0.0,0.25,0.0"), Host.said());
        Host.type("view third");
        assertTrue(Host.type("frame").contains("[item] shield drawn at 0.0,0.0,0.0"), Host.said());
        Host.type("view first");
        Host.type("hold stick");
        assertTrue(Host.type("frame").contains("[item] stick drawn at 0.0,0.0,0.0"), Host.said());
        LunarTweaks.CONFIG.ShieldHeight(2);
    }

    @Test
    void theLogosAreDrawnOnTheOptionsAndGameMenuScreensOnly() {
        LunarTweaks.CONFIG.BetterCrosshairEnabled(false);
        LunarTweaks.CONFIG.LogoEnabled(true);
        String logos = "[draw] qol:textures/logos/logo_nobg_small.png at 10.0,390.0 size 100x100\n"
                + "[draw] qol:textures/logos/logo_nobg_text.png at 30.0,400.0 size 100x100";
        for (String screen : new String[] {"options", "game_menu"}) {
            Host.type("screen " + screen);
            assertTrue(Host.type("frame").endsWith(logos), Host.said());
        }
        // A plain class_437 put straight into field_1755 is neither menu, so the frame must end
        // with its own draw line and no logos.
        class_310.method_1551().field_1755 = new class_437();
        assertTrue(Host.type("frame").endsWith("[screen] class_437 drawn"), Host.said());
    }
}
