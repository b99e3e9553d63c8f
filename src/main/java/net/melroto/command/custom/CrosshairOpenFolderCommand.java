/*
 * Registers the client command "crosshair folder", which opens the active crosshair folder in the
 * system file browser. run checks the feature flag and resolves the folder from the same config
 * values as crosshair new. It requires the folder to exist already, then launches an opener chosen
 * from the os.name property. It returns 1 once the opener process starts and 0 for any refusal or
 * launch failure.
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
import net.melroto.LunarTweaks;
import net.melroto.MyConfigModel;

public class CrosshairOpenFolderCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
        dispatcher.register(ClientCommandManager.literal("crosshair")
            .then(ClientCommandManager.literal("folder")
                .executes(CrosshairOpenFolderCommand::run)));
    }

    private static int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        if (LunarTweaks.CONFIG.BetterCrosshairEnabled()) {
            String crosshairDirPath;
            
            if (LunarTweaks.CONFIG.CrosshairTexturepackMethod()) {
                crosshairDirPath = "config/qol/old/crosshairs";
            } else if (LunarTweaks.CONFIG.cross_s() == MyConfigModel.Cross_s.CUSTOM) {
                crosshairDirPath = "config/qol/custom/crosshairs";
            } else {
                context.getSource().sendError(class_2561.method_43470("This shape that you have selected does not have a folder as it is builtin into the mod."));
                return 0;
            }
            
            File crosshairDir = new File(crosshairDirPath);
            
            // Unlike crosshair new, this command never creates the folder, and a path that exists
            // as a regular file is rejected too.
            if (!crosshairDir.exists() || !crosshairDir.isDirectory()) {
                context.getSource().sendError(class_2561.method_43470("§4Crosshair directory does not exist!"));
                return 0;
            }

            try {
                // Path is passed as a separate argument so spaces in it are kept intact
                String[] command;
                // Matching is by substring on the lower-cased name: Windows 11 contains win, Mac
                // OS X contains mac and Linux contains nux. Windows is tested before mac.
                String os = System.getProperty("os.name").toLowerCase();

                if (os.contains("win")) {
                    command = new String[] {"explorer.exe", crosshairDir.getAbsolutePath()};
                } else if (os.contains("mac")) {
                    command = new String[] {"open", crosshairDir.getAbsolutePath()};
                } else if (os.contains("nix") || os.contains("nux")) {
                    command = new String[] {"xdg-open", crosshairDir.getAbsolutePath()};
                } else {
                    context.getSource().sendError(class_2561.method_43470("§4Unsupported operating system!"));
                    return 0;
                }

                // exec only starts the opener and does not wait for it, so success means the
                // process launched. An opener that cannot be found surfaces as the IOException
                // below.
                Runtime.getRuntime().exec(command);
                context.getSource().sendFeedback(class_2561.method_43470("§2Opening: " + crosshairDir.getAbsolutePath()));
                return 1;

            } catch (IOException e) {
                e.printStackTrace();
                context.getSource().sendError(class_2561.method_43470("§4Failed to open folder: " + e.getMessage()));
                return 0;
            }
        } else {
            context.getSource().sendError(class_2561.method_43470("§4This feature is disabled."));
            return 0;
        }
    }
}
