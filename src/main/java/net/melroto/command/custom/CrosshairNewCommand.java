/*
 * Registers the client command "crosshair new <name>", which writes a new 15x15 PNG crosshair into
 * the folder chosen by the crosshair config. The PNG is a scaled copy of a bundled default image.
 * run picks the folder, checks the feature flag and creates the folder if it is missing. It then
 * refuses names already taken, loads the default through loadImageFromResource and saves the
 * scaled copy. Every failure sends an error to the command source and returns 0; only a written
 * file returns 1.
 */
package net.melroto.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_7157;
import net.melroto.LunarTweaks;
import net.melroto.MyConfigModel;

public class CrosshairNewCommand {
   
/**
 * run hangs off the name node, so the command only executes when a name is given;
 * StringArgumentType.string() accepts one word or a double-quoted phrase containing spaces.
 */
public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
    dispatcher.register(ClientCommandManager.literal("crosshair")
        .then(ClientCommandManager.literal("new")
            .then(ClientCommandManager.argument("name", StringArgumentType.string())
                .executes(CrosshairNewCommand::run))));
}


private static int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
    String crosshairName = StringArgumentType.getString(context, "name");

    // The texture-pack method is tested first, so it selects the old folder even when the shape is
    // CUSTOM. Any other shape stops here, before the enabled check below is reached.
    String crosshairDirPath;
    if (LunarTweaks.CONFIG.CrosshairTexturepackMethod()) {
        crosshairDirPath = "config/qol/old/crosshairs";
    } else if (LunarTweaks.CONFIG.cross_s() == MyConfigModel.Cross_s.CUSTOM) {
        crosshairDirPath = "config/qol/custom/crosshairs";
    } else {
        context.getSource().sendError(class_2561.method_43470("§4This shape that you have selected does not have a folder as it is built-in into the mod."));
        return 0;
    }

    if (LunarTweaks.CONFIG.BetterCrosshairEnabled()) {
        try {
            File crosshairDir = new File(crosshairDirPath);
            // Because exists() short-circuits, mkdirs() runs only for a missing folder, and it
            // also creates missing parents such as config/qol.
            if (!crosshairDir.exists() && !crosshairDir.mkdirs()) {
                context.getSource().sendError(class_2561.method_43470("§4Failed to create crosshair directory!"));
                return 0;
            }

            // For the name arrow in custom mode this is config/qol/custom/crosshairs/arrow.png,
            // relative to the working directory.
            File crosshairFile = new File(crosshairDir, crosshairName + ".png");
            if (crosshairFile.exists()) {
                context.getSource().sendError(class_2561.method_43470("§4A crosshair with this name already exists!"));
                return 0;
            }

            // Load the default image from resources
            BufferedImage defaultImage = loadImageFromResource("qol", "textures/crosshairs/default.png");
            // Null covers both a missing resource and an unreadable one, because
            // loadImageFromResource handles its own errors.
            if (defaultImage == null) {
                context.getSource().sendError(class_2561.method_43470("§4Default image could not be loaded!"));
                return 0;
            }

            // Scale the default image to 15x15
            BufferedImage newCrosshairImage = new BufferedImage(15, 15, BufferedImage.TYPE_INT_ARGB);
            // Passing a target width and height makes drawImage scale the source, whatever its
            // size, to fill all 15x15 pixels. dispose releases the graphics context before the
            // image is written.
            Graphics2D g = newCrosshairImage.createGraphics();
            g.drawImage(defaultImage, 0, 0, 15, 15, null);
            g.dispose();

            // Save the new crosshair image to the file
            ImageIO.write(newCrosshairImage, "png", crosshairFile);

            context.getSource().sendFeedback(class_2561.method_43470("§2New crosshair created: " + crosshairName));
            return 1;

        } catch (IOException e) {
            e.printStackTrace();
            context.getSource().sendError(class_2561.method_43470("§4An error occurred while creating the crosshair: " + e.getMessage()));
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendError(class_2561.method_43470("§4An unexpected error occurred: " + e.getMessage()));
            return 0;
        }
    } else {
        context.getSource().sendError(class_2561.method_43470("§4This feature is disabled."));
        return 0;
    }
}

/**
 * Decodes the resource stream with ImageIO, and try-with-resources closes the stream. Returns null
 * when the resource is absent or reading throws, and ImageIO.read also returns null when no
 * decoder matches the data.
 */
private static BufferedImage loadImageFromResource(String modId, String resourcePath) {
    try {
        // Construct the Identifier for the resource
        class_2960 identifier = class_2960.method_60655(modId, resourcePath);
        
        // Use the ResourceManager to load the resource
        Optional<class_3298> resourceOptional = class_310.method_1551().method_1478().method_14486(identifier);
        
        if (resourceOptional.isPresent()) {
            try (InputStream inputStream = resourceOptional.get().method_14482()) {
                return ImageIO.read(inputStream);
            }
        } else {
            System.err.println("Resource not found: " + identifier.toString());
            return null;
        }
    } catch (IOException e) {
        e.printStackTrace();
        return null;
    }
}
}
