/*
 * Drives the config subcommands through the shared dispatcher. Open must print the config file
 * path and then try the system opener, or report the file missing. Reload must answer at once,
 * while the commands it registers only appear at the next world join; the test counts them by
 * feeding the registration listeners a counting dispatcher.
 */
package net.melroto.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.melroto.Host;

class ConfigCommandsTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /** How many commands the registration listeners register on a new dispatcher. */
    private static int registrations() {
        // Each listener call goes to an anonymous dispatcher whose register only counts, so
        // nothing joins the real tree; the result is commands per full pass, not listeners.
        int[] count = {0};
        ClientCommandRegistrationCallback.EVENT.invoker().register(new CommandDispatcher<>() {
            @Override
            public void register(LiteralArgumentBuilder<FabricClientCommandSource> command) {
                count[0]++;
            }
        }, null);
        return count[0];
    }

    @Test
    void openHandsTheConfigFileToTheOpener() throws Exception {
        Host.command("config open");
        assertTrue(Host.said().contains("Config file path: " + new File("config/lunartweaks-config.json5").getAbsolutePath()));
        assertTrue(Host.said().matches("(?s).*(Opening config file|Error opening config file).*"), Host.said());
    }

    @Test
    void openReportsAMissingConfigFile() throws Exception {
        Path config = Path.of("config/lunartweaks-config.json5");
        Path aside = Path.of("config/aside.json5");
        // The file is moved back in finally, so later tests still find it when an assertion fails.
        Files.move(config, aside);
        try {
            assertEquals(0, Host.command("config open"));
            assertTrue(Host.said().contains("Config file not found"));
        } finally {
            Files.move(aside, config);
        }
    }

    @Test
    void reloadAnswersAtOnceAndRegistersTheCommandsAgainAtTheNextWorldStart() throws Exception {
        int before = registrations();
        Host.type("join");
        // Reloads run earlier by other tests may have left registrations that this join adds;
        // their share is measured here and allowed for below.
        int byEarlierReloads = registrations() - before;
        int atReload = registrations();
        assertEquals(1, Host.command("config reload"));
        assertTrue(Host.said().contains("Reloaded Config"));
        assertEquals(atReload, registrations());
        Host.type("join");
        // Example: with no earlier reload, byEarlierReloads is 0, and the join after this reload
        // must raise the count by exactly 5.
        assertEquals(atReload + byEarlierReloads + 5, registrations());
    }
}
