/*
 * Adds the client command /config reload. A run calls initConfigReload, which on first use adds a
 * SERVER_STARTING listener that calls ModCommandRegister.registerCommands again through
 * reloadConfig. The run then sends a feedback message and returns 1. The only shared state is the
 * static reloadListenerAdded flag.
 */
package net.melroto.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.melroto.command.ModCommandRegister;

public class ConfigReloadCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
        dispatcher.register(ClientCommandManager.literal("config").then(ClientCommandManager.literal("reload").executes(ConfigReloadCommand::run)));
    }

    private static int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        initConfigReload();
        context.getSource().sendFeedback(class_2561.method_43470("§aReloaded Config but keep in mind that some features require a world or a client restart to take place."));
        // Brigadier takes this int as the command result, and this path always returns 1.
        return 1;
    }
    public static void reloadConfig() {
        ModCommandRegister.registerCommands();
    }
    /**
     * Static and never reset in this class, so the guard holds for the whole process.
     */
    private static boolean reloadListenerAdded = false;
    /**
     * Only the first call adds the SERVER_STARTING listener, so repeated reload commands do not
     * stack listeners.
     */
    public static void initConfigReload () {
        if (reloadListenerAdded) return;
        reloadListenerAdded = true;
        // The server argument is unused, and each server start leads to exactly one reloadConfig
        // call.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            reloadConfig();
        });
    }
}
