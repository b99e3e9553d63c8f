/*
 * Checks what start-up leaves behind: the written config file, the crosshair commands answering,
 * and ShieldHeight surviving a save and a fresh load while an out-of-range value is refused.
 */
package net.melroto;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static final Path CONFIG = Path.of("config/lunartweaks-config.json5");

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void loadingWritesTheConfigAndRegistersTheCommands() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"BetterCrosshairEnabled\": true"));
        assertEquals(0, Host.command("crosshair load not-made"));
        assertDoesNotThrow(() -> Host.command("crosshair new \"made at load\""));
    }

    @Test
    void settingsAreSavedReadBackAndKeptInRange() throws Exception {
        LunarTweaks.CONFIG.ShieldHeight(5);
        // Setting 9 right after 5 must be dropped without error, so the file and a newly created
        // config both still hold 5.
        LunarTweaks.CONFIG.ShieldHeight(9);
        assertTrue(Files.readString(CONFIG).contains("\"ShieldHeight\": 5"));
        assertEquals(5, LWConfig.createAndLoad().ShieldHeight());
        // Puts 2 back, the same value MixinJobsTest restores.
        LunarTweaks.CONFIG.ShieldHeight(2);
    }
}
