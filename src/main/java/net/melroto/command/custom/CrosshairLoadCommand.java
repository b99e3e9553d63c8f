/*
 * Registers the client command /crosshair load <name>. When both crosshair config switches allow
 * it, the command copies config/qol/old/crosshairs/<name>.png into a generated resource pack
 * folder as the hud crosshair sprite. run checks the config, then handleTexturePackMethod
 * validates its inputs and writes the sprite, pack.mcmeta and pack.png in that order before
 * calling triggerTextureReload. Failures are reported to the player and give result 0, and success
 * gives 1. No state is kept between runs.
 */
package net.melroto.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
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

public class CrosshairLoadCommand {

    public static void register(
            CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157
            registryAccess) {
        // Because the argument uses StringArgumentType.string(), both a single word and a quoted
        // name with spaces work; for example /crosshair load "my cross" looks for my cross.png.
        dispatcher.register(ClientCommandManager.literal("crosshair")
                .then(ClientCommandManager.literal("load")
                .then(ClientCommandManager.argument("name", StringArgumentType.string())
                .executes(CrosshairLoadCommand::run))));
    }

    private static int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {

        // Three outcomes: the feature is off, the texture-pack method goes on to the file work, or
        // the switch below runs. Every branch of that switch returns 0.
        if (LunarTweaks.CONFIG.BetterCrosshairEnabled()) {
            String name = StringArgumentType.getString(context, "name");
            if (LunarTweaks.CONFIG.CrosshairTexturepackMethod()) {
                return handleTexturePackMethod(context, name);
            }else {
                // CUSTOM gets its own message, and every other Cross_s value falls through to
                // default.
                switch (LunarTweaks.CONFIG.cross_s()) {
                    case CUSTOM -> {
                        context.getSource().sendError(class_2561.method_43470("§4This function has been moved to the config."));
                        return 0;
                    }
                    default -> {
                        context.getSource().sendError(class_2561.method_43470("§4Invalid crosshair method."));
                        return 0;
                    }
                }
            }
        } else {
            context.getSource().sendError(class_2561.method_43470("§4This feature is disabled."));
            return 0;
        }
    }

    private static int handleTexturePackMethod(CommandContext<FabricClientCommandSource> context, String name) {
        // All these paths are relative, so they resolve against the game's working directory. The
        // folder name itself contains § formatting codes.
        String resourcePackDir = "resourcepacks/§d§lLunarTweaksCrosshair";
        String iconsPath = resourcePackDir
                + "/assets/minecraft/textures/gui/sprites/hud/crosshair.png";
        String packMetaPath = resourcePackDir + "/pack.mcmeta";
        String packIconPath = resourcePackDir + "/pack.png";

        // The bundled icon is fetched first, so if it is missing the command stops before any file
        // or folder is touched.
        BufferedImage icon = loadImageFromResource("qol", "icon.png");
        if (icon == null) {
            context.getSource().sendError(class_2561.method_43470("§4Icon image could not be loaded!"));
            return 0;
        }

        // For example, the name plus resolves to config/qol/old/crosshairs/plus.png. If that file
        // is missing, the error shows its absolute path and nothing is written.
        File crosshairFile = new File("config/qol/old/crosshairs", name + ".png");
        if (!crosshairFile.exists()) {
            context.getSource().sendError(class_2561.method_43470("§4Crosshair file not found: " +
                    crosshairFile.getAbsolutePath()));
            return 0;
        }

        File destinationFile = new File(iconsPath);

        try {
            File destinationDir = new File(resourcePackDir
                    + "/assets/minecraft/textures/gui/sprites/hud");
            // Thanks to short-circuiting, mkdirs runs only when the folder is missing, and a false
            // result stops the command. mkdirs also creates the pack root, so the later
            // pack.mcmeta and pack.png writes have a parent folder.
            if (!destinationDir.exists() && !destinationDir.mkdirs()) {
                context.getSource().sendError(class_2561.method_43470("§4Failed to create destination directory!"));
                return 0;
            }

            // Writes a blank 15x15 PNG only when no sprite exists yet. clearAndOverlayCrosshair
            // rewrites the file in either case.
            if (!destinationFile.exists()) {
                createDefaultIcons(destinationFile);
            }

            // Load and validate crosshair image
            BufferedImage crosshairImage = ImageIO.read(crosshairFile);
            // ImageIO.read returns null rather than throwing when no reader recognises the file,
            // so this sends that case down the IOException path.
            if (crosshairImage == null) {
                throw new IOException("Not a readable image: " + crosshairFile.getName());
            }
            int crosshairWidth = crosshairImage.getWidth();
            int crosshairHeight = crosshairImage.getHeight();
            // Feedback the dimensions to the player
            context.getSource().sendFeedback(class_2561.method_43470("\u00a7eCrosshair dimensions: " + crosshairWidth + "x" + crosshairHeight));
            // Check texture pack method requirements

            if (LunarTweaks.CONFIG.CrosshairTexturepackMethod()) {
                // For example, a 16x16 image fails with "must be 15x15 pixels, but got 16x16." and
                // the new image is not written to the sprite.
                if (crosshairWidth != 15 || crosshairHeight != 15) {
                    throw new IOException(
                            "Crosshair image must be 15x15 pixels, but got "
                                    + crosshairWidth + "x" + crosshairHeight + "."
                    );
                }
            }
            // Clear and overlay crosshair
            clearAndOverlayCrosshair(destinationFile, crosshairImage);

            // Create pack metadata and icon
            createPackMeta(packMetaPath);
            // saveIconToPackIcon handles its own IOException, so a failed pack icon still ends
            // with the replaced message and result 1.
            saveIconToPackIcon(packIconPath, icon, context);

            // Trigger resource pack reload
            triggerTextureReload();

            context.getSource().sendFeedback(class_2561.method_43470("§2Crosshair replaced: " + name + ".png"));
            return 1;

        } catch (IOException e) {
            e.printStackTrace();
            context.getSource().sendError(class_2561.method_43470("§4An error occurred while replacing the crosshair: " +
                    e.getMessage()));
            return 0;
        }
    }

    private static void createDefaultIcons(File dest) throws IOException {
        // A new TYPE_INT_ARGB image starts fully transparent, and it is saved as-is.
        BufferedImage img = new BufferedImage(15, 15, BufferedImage.TYPE_INT_ARGB);
        try (FileOutputStream out = new FileOutputStream(dest)) {
            ImageIO.write(img, "png", out);
        }
    }

    private static void clearAndOverlayCrosshair(
                                                 File destFile,
                                                 BufferedImage crosshairImage)
            throws IOException {
        // Clear the destination image
        BufferedImage clearedImage = new BufferedImage(15, 15,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = clearedImage.createGraphics();
        // Clear sets every pixel of the 15x15 canvas to transparent.
        g2d.setComposite(AlphaComposite.Clear);
        g2d.fillRect(0, 0, clearedImage.getWidth(), clearedImage.getHeight());
        g2d.dispose();

        // Draw crosshair onto the cleared image
        Graphics g = clearedImage.getGraphics();
        // Drawn at the top-left without scaling, so a larger image would be cropped and a smaller
        // one would leave transparent margins. The 15x15 check upstream makes it fit exactly.
        g.drawImage(crosshairImage, 0, 0, null);
        g.dispose();

        // Write the resulting image back to the destination file
        ImageIO.write(clearedImage, "png", destFile);
    }

    private static void createPackMeta(String packMetaPath) throws IOException {
        String jsonContent = """
                {
                  "pack": {
                    "pack_format": 34,
                    "description": "CustomCross For 1.21+ §cPlace above any other packs."
                  }
                }""";

        // FileWriter without append truncates the file, so pack.mcmeta is rewritten in full on
        // every load.
        try (FileWriter writer = new FileWriter(packMetaPath)) {
            writer.write(jsonContent);
        }
    }

    private static void saveIconToPackIcon(String packIconPath, BufferedImage icon, CommandContext<FabricClientCommandSource> context) {
        try {
            // Overwrites pack.png with the bundled icon on every successful load.
            ImageIO.write(icon, "png", new File(packIconPath));
            context.getSource().sendFeedback(
                    class_2561.method_43470("§2Pack icon updated successfully!")
            );
        } catch (IOException e) {
            e.printStackTrace();
            context.getSource().sendError(
                    class_2561.method_43470("§4Failed to save pack icon: " + e.getMessage())
            );
        }
    }

    /**
     * Returns null both when the resource is missing and when reading it fails, so callers must
     * check for null.
     */
    private static BufferedImage loadImageFromResource(String modId, String resourcePath) {
        try {
            // The namespace and path are passed separately, here qol and icon.png.
            class_2960 identifier = class_2960.method_60655(modId, resourcePath);

            // Look the resource up in the client's resource manager
            Optional<class_3298> resourceOptional = class_310.method_1551().method_1478().method_14486(identifier);

            if (resourceOptional.isPresent()) {
                // Extract InputStream from class_3298
                try (InputStream inputStream = resourceOptional.get().method_14482()) {
                    // try-with-resources closes the stream even if decoding throws. ImageIO.read
                    // can also return null for data it cannot decode, and the caller treats that
                    // like a missing icon.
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

    private static void triggerTextureReload() {
        // The call is skipped when method_1551 returns null.
        if (class_310.method_1551() != null) {
            class_310.method_1551().method_1521();
        }
    }
}
