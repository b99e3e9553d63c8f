/*
 * Exercises the crosshair subcommands new, load and folder against the files they leave on disk
 * and the messages they print. Each test starts from the texture-pack method, and then flips the
 * method, the shape or the feature to reach each refusal. A return of 1 marks success and 0 a
 * refusal.
 */
package net.melroto.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.melroto.Host;
import net.melroto.LunarTweaks;
import net.melroto.MyConfigModel.Cross_s;

class CrosshairCommandsTest {
    /**
     * The folder name, § codes included, must match the one load writes, or the file checks below
     * miss.
     */
    private static final String PACK = "resourcepacks/§d§lLunarTweaksCrosshair/";

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Tests switch these off and never switch them back, so each test needs this reset.
     */
    @BeforeEach
    void texturePackMethod() {
        LunarTweaks.CONFIG.BetterCrosshairEnabled(true);
        LunarTweaks.CONFIG.CrosshairTexturepackMethod(true);
        LunarTweaks.CONFIG.cross_s(Cross_s.CARET);
    }

    @Test
    void newMakesA15x15ImageInTheFolderOfTheMethod() throws Exception {
        assertEquals(1, Host.command("crosshair new made"), Host.said());
        // With the texture-pack method, the image lands under config/qol/old/crosshairs and is 15
        // pixels wide.
        assertEquals(15, ImageIO.read(new File("config/qol/old/crosshairs/made.png")).getWidth());

        LunarTweaks.CONFIG.CrosshairTexturepackMethod(false);
        LunarTweaks.CONFIG.cross_s(Cross_s.CUSTOM);
        // A quoted name keeps its space, giving my cross.png under the custom folder.
        assertEquals(1, Host.command("crosshair new \"my cross\""), Host.said());
        assertTrue(new File("config/qol/custom/crosshairs/my cross.png").isFile());
    }

    @Test
    void newRefusesAnExistingNameABuiltInShapeAndTheFeatureOff() throws Exception {
        // The first call makes the file, so the second meets it; the first call's result is not
        // checked.
        Host.command("crosshair new twice");
        assertEquals(0, Host.command("crosshair new twice"));
        assertTrue(Host.said().contains("already exists"));

        LunarTweaks.CONFIG.BetterCrosshairEnabled(false);
        assertEquals(0, Host.command("crosshair new off"));
        assertTrue(Host.said().contains("disabled"));

        // The feature is still off here, yet the built-in message is expected, so with this method
        // and CARET the shape refusal must answer before the disabled one.
        LunarTweaks.CONFIG.CrosshairTexturepackMethod(false);
        assertEquals(0, Host.command("crosshair new builtin"));
        assertTrue(Host.said().contains("built-in"));
    }

    @Test
    void loadWritesTheResourcePackAndReloads() throws Exception {
        Host.command("crosshair new packed");
        assertEquals(1, Host.command("crosshair load packed"), Host.said());
        assertTrue(Host.said().contains("resource packs reloaded"));
        // Load must copy the 15x15 image to the hud crosshair sprite path in the pack, and write
        // pack.mcmeta with pack_format 34 and a pack.png.
        assertEquals(15, ImageIO.read(new File(PACK + "assets/minecraft/textures/gui/sprites/hud/crosshair.png")).getHeight());
        assertTrue(Files.readString(Path.of(PACK + "pack.mcmeta")).contains("\"pack_format\": 34"));
        assertTrue(new File(PACK + "pack.png").isFile());
    }

    @Test
    void loadRefusesAWrongSizeAMissingFileAndAnotherMethod() throws Exception {
        new File("config/qol/old/crosshairs").mkdirs();
        // The image is 20 wide but 15 tall, so only the width is off.
        ImageIO.write(new BufferedImage(20, 15, BufferedImage.TYPE_INT_ARGB), "png", new File("config/qol/old/crosshairs/wide.png"));
        assertEquals(0, Host.command("crosshair load wide"));
        assertTrue(Host.said().contains("must be 15x15"), Host.said());

        assertEquals(0, Host.command("crosshair load absent"));
        assertTrue(Host.said().contains("not found"));

        LunarTweaks.CONFIG.CrosshairTexturepackMethod(false);
        // wide.png is still on disk, yet the method message is expected rather than the size one.
        assertEquals(0, Host.command("crosshair load wide"));
        assertTrue(Host.said().contains("Invalid crosshair method"));
    }

    @Test
    void folderIsHandedToTheOpener() throws Exception {
        // Making a crosshair first ensures the folder exists, so the folder command reaches the
        // opener; either outcome passes.
        Host.command("crosshair new opened");
        Host.command("crosshair folder");
        assertTrue(Host.said().matches("(?s).*(Opening|Failed to open folder).*"), Host.said());
    }

    @Test
    void folderReportsAMissingFolderAndABuiltInShape() throws Exception {
        LunarTweaks.CONFIG.CrosshairTexturepackMethod(false);
        LunarTweaks.CONFIG.cross_s(Cross_s.CUSTOM);
        Host.delete(Path.of("config/qol/custom"));
        assertEquals(0, Host.command("crosshair folder"));
        assertTrue(Host.said().contains("does not exist"));

        LunarTweaks.CONFIG.cross_s(Cross_s.DOT);
        assertEquals(0, Host.command("crosshair folder"));
        assertTrue(Host.said().contains("builtin"));
    }
}
