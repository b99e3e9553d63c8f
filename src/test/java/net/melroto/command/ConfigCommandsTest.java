package net.melroto.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    void reloadAnswersAtOnceAndRegistersTheCommandsAgainAtTheNextWorldStart() throws Exception {
        int before = registrations();
        Host.type("join");
        int byEarlierReloads = registrations() - before;
        int atReload = registrations();
        assertEquals(1, Host.command("config reload"));
        assertTrue(Host.said().contains("Reloaded Config"));
        assertEquals(atReload, registrations());
        Host.type("join");
        assertEquals(atReload + byEarlierReloads + 4, registrations());
    }
}
