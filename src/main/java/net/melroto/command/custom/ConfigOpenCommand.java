/*
 * Registers a client-side "config open" command that finds a fixed config file and asks the
 * operating system to open it in an outside program. run reports the file's absolute path, returns
 * 0 if the file is missing, picks a launch command from os.name, and returns 1 once that command
 * starts.
 */
package net.melroto.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.io.IOException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class ConfigOpenCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {

        dispatcher.register(ClientCommandManager.literal("config")
            .then(ClientCommandManager.literal("open")
                .executes(ConfigOpenCommand::run)));
    }

    private static int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        // The path is relative, so it resolves against the working directory, which the feedback
        // below reveals.
        String configPath = "config/lunartweaks-config.json5";
        File configFile = new File(configPath);

        // Log do caminho para verificar
        context.getSource().sendFeedback(class_2561.method_43470("Config file path: " + configFile.getAbsolutePath()));

        // isFile also rejects a directory with this name.
        if (!configFile.exists() || !configFile.isFile()) {
            context.getSource().sendError(class_2561.method_43470("§4Config file not found: " + configFile.getAbsolutePath()));
            return 0;
        }

        try {
            // Pass the path as a single argument so paths with spaces stay intact
            String[] command;
            // Checks run in order, so any name not matching "win" or "mac" uses xdg-open.
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                command = new String[] {"cmd", "/c", "start", "notepad", configFile.getAbsolutePath()};
            } else if (System.getProperty("os.name").toLowerCase().contains("mac")) {
                command = new String[] {"open", configFile.getAbsolutePath()};
            } else {
                command = new String[] {"xdg-open", configFile.getAbsolutePath()};
            }

            // exec starts the process without waiting, so a later failure of the opened program
            // still shows success.
            Runtime.getRuntime().exec(command);
            context.getSource().sendFeedback(class_2561.method_43470("§aOpening config file..."));
        } catch (IOException e) {
            context.getSource().sendError(class_2561.method_43470("§4Error opening config file: " + e.getMessage()));
            return 0;
        }

        return 1;
    }
}
