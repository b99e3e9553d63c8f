/*
 * Draws a 16×16 crosshair texture centred on the screen, and a cooldown bar at a given position.
 * render is called each frame: it picks the texture from the config (a PNG from the config folder
 * for the custom shape, or a bundled resource named after the shape), then centres, draws and
 * restores the matrix state. Loaded textures are kept in textureCache, and the texture to draw is
 * held in crosshairTextureId; both are shared by the load methods and the draw path. When the
 * texture-pack method is enabled, render draws nothing and sends a chat message on every call
 * instead.
 */
package net.melroto.screen.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;
import net.minecraft.class_1041;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.melroto.LunarTweaks;
import net.melroto.MyConfigModel;

public class CrosshairRenderer
{
    /**
     * Marks when the cooldown first reached 100%; -1 means the cooldown is not currently full.
     */
    private static long cooldownFullTimestamp = -1;
    /**
     * Keyed by the custom file name or by the built-in shape name, and both kinds of key share
     * this one map.
     */
    private static final Map<String, class_1043> textureCache = new HashMap<>();
    /**
     * Name of the custom file last requested. It is reset when a built-in shape is used, so that
     * choosing the custom shape again forces a reload.
     */
    private static String lastCustomCrosshair = "";
    /**
     * Stays null until a load succeeds, and nothing is drawn while it is null.
     */
    private static class_2960 crosshairTextureId = null;


    /**
     * Masking with 0xFF after each shift keeps alpha correct for negative ints. For example,
     * 0x80FF0000 gives a ≈ 0.502, r = 1, g = 0 and b = 0.
     */
    private static void setColor(int color) {
        float a = ((color >> 24) & 0xFF) / 255.0f;
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        RenderSystem.setShaderColor(r, g, b, a);
    }
    public static void preRender() {
        setColor(0xFFFFFFFF); // Set color to opaque white (RGBA: 255, 255, 255, 255)
    }
    /**
     * Cancels the x and y the caller passes in, so the texture's top-left corner lands at centre
     * minus 7.5. For example, a 1920×1080 framebuffer at scale 2 gives 960×540, so dx = 472.5 − x.
     * This pushes matrix state that fixCenteredCrosshairPost must pop.
     */
    public static void fixCenteredCrosshairPre(class_332 context, int x, int y)
    {
        class_1041 window = class_310.method_1551().method_22683();
        double scale = window.method_4495();
        double screenWidth = window.method_4489() / scale;
        double screenHeight = window.method_4506() / scale;

        double dx = (screenWidth - 15.0) / 2 - x;
        double dy = (screenHeight - 15.0) / 2 - y;
        //Crosshair x y top left point of the crosshair (coordinates given are top left of the crosshair always relative to the screen centered)
        context.method_51448().method_22903();
        context.method_51448().method_22904(dx, dy, 0.0);
    }
    public static void fixCenteredCrosshairPost(class_332 context)
    {
        context.method_51448().method_22909();
    }

    public static void renderCrosshair(class_332 context, class_2960 textureId, int x, int y, int width, int height)
    {
        RenderSystem.setShaderTexture(0, textureId);
        context.method_25290(textureId, x, y, 0, 0, width, height, width, height);
    }



    /**
     * Must be called between frames with the same context that the centring translation is applied
     * to.
     */
    public static void render(class_332 context, int x, int y)
    {
        if (!LunarTweaks.CONFIG.BetterCrosshairEnabled()) return;
        if (!LunarTweaks.CONFIG.CrosshairTexturepackMethod())
        {
            MyConfigModel.Cross_s crosshairShape = LunarTweaks.CONFIG.cross_s();
            String crosshairFileName = LunarTweaks.CONFIG.CurrentCrossHair();

            boolean isCustomCrosshair = crosshairShape == MyConfigModel.Cross_s.CUSTOM;

            if (isCustomCrosshair) {
                // Reloads only when the name changes, and the name is recorded even when loading
                // fails. A missing file is therefore not retried until another name is chosen, and
                // the previous texture keeps being drawn.
                if (!crosshairFileName.equals(lastCustomCrosshair))
                {
                    loadCustomCrosshair(crosshairFileName);
                    lastCustomCrosshair = crosshairFileName;
                }
            } else {
                // A shape constant such as A_B becomes the resource name "a-b". This branch runs
                // every frame, and after the first load it re-registers the texture from the
                // cache.
                String shapeName = crosshairShape.name().toLowerCase().replace("_", "-");
                loadCrosshairFromResource(shapeName);
                lastCustomCrosshair = "";
            }
            //Render
            if (crosshairTextureId != null)
            {
                // Order matters here: the colour is reset first, then the translation is pushed,
                // the texture is drawn, and the translation is popped.
                preRender();
                fixCenteredCrosshairPre(context, x, y);

                //Render the texture
                renderCrosshair(context, crosshairTextureId, x, y, 16, 16);

                fixCenteredCrosshairPost(context);
            }
        }
        else {class_310.method_1551().field_1724.method_7353(class_2561.method_43470("§eUsing texture pack method for crosshairs."), false);}
    }
    private static void loadCustomCrosshair(String crosshairFileName)
    {
        // The path is resolved against field_1697 of the client instance, with ".png" appended to
        // the configured name.
        File crosshairFile = new File(class_310.method_1551().field_1697, "config/qol/custom/crosshairs/" + crosshairFileName + ".png");
        if (crosshairFile.exists())
        {
            try
            {
                BufferedImage bufferedImage = ImageIO.read(crosshairFile);
                // ImageIO.read returns null for formats it cannot read, in which case nothing
                // changes.
                if (bufferedImage != null)
                {
                    // Closes the texture of the file shown before, and any earlier one cached
                    // under this name, before the new one is cached.
                    clearCachedTexture(lastCustomCrosshair);
                    clearCachedTexture(crosshairFileName); // Clear the old texture

                    class_1043 nativeImageBackedTexture = new class_1043(convertToNativeImage(bufferedImage));
                    textureCache.put(crosshairFileName, nativeImageBackedTexture); // Cache the texture

                    class_1060 textureManager = class_310.method_1551().method_1531();
                    // Always registered under the same name, so each new custom image takes over
                    // that registration.
                    crosshairTextureId = textureManager.method_4617("custom_crosshair", nativeImageBackedTexture);

                    lastCustomCrosshair = crosshairFileName;
                }
            }
            catch (IOException e)
            {
                System.err.println("Error loading custom crosshair image: " + e.getMessage());
            }
        }
        else
        {
            System.err.println("Custom crosshair image not found: " + crosshairFileName);
        }
    }
    private static void loadCrosshairFromResource(String shapeName)
    {
        // The texture comes from the "qol" namespace; shapeName is the hyphenated form built in
        // render.
        class_2960 identifier = class_2960.method_60655("qol", "textures/crosshairs/custom/" + shapeName + ".png");
        class_1060 textureManager = class_310.method_1551().method_1531();
        // On a cache hit the file is not read again, but the cached texture is still registered on
        // each call.
        if (!textureCache.containsKey(shapeName))
        {
            try (InputStream stream = class_310.method_1551().method_1478().method_14486(identifier).get().method_14482())
            {
                class_1043 texture = new class_1043(class_1011.method_4309(stream));
                crosshairTextureId = textureManager.method_4617("crosshair_" + shapeName, texture);
                textureCache.put(shapeName, texture); // Cache the loaded texture
            }
            catch (IOException e)
            {
                System.err.println("Failed to load crosshair from resource: " + identifier);
            }
        }
        else
        {
            crosshairTextureId = textureManager.method_4617("crosshair_" + shapeName, textureCache.get(shapeName));
        }
    }

    private static class_1011 convertToNativeImage(BufferedImage bufferedImage)
    {
        int width = bufferedImage.getWidth();
        int height = bufferedImage.getHeight();
        // Pixels are copied one at a time, with x in the outer loop; the result has the same width
        // and height as the source.
        class_1011 nativeImage = new class_1011(width, height, true);

        for (int x = 0; x < width; x++)
        {
            for (int y = 0; y < height; y++)
            {
                int argb = bufferedImage.getRGB(x, y);
                int a = (argb >> 24) & 0xFF;
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = argb & 0xFF;

                // Repack ARGB as ABGR for the native image
                nativeImage.method_4305(x, y, (a << 24) | (b << 16) | (g << 8) | r);
            }
        }


        return nativeImage;
    }

    private static void clearCachedTexture(String textureKey)
    {
        // An absent key makes remove return null, so clearing a name that was never cached does
        // nothing.
        class_1043 texture = textureCache.remove(textureKey);
        if (texture != null)
        {
            texture.close();
        }
    }


    public static void renderCooldownOverlay(class_332 context, float cooldown, int x, int y)
    {
        int crosshairSize = 16; // Size of the crosshair
        int cooldownHeight = LunarTweaks.CONFIG.CrosshairCooldownWidth();
        // The result is truncated: a cooldown of 0.5 gives 8 pixels, 0.99 gives 15, and 1.0 gives
        // the full 16.
        int cooldownWidth = (int) (crosshairSize * cooldown); // Width scaled by cooldown progress

        // The first frame at full still draws and starts the timer. Later frames keep drawing
        // until 200 ms have passed, then return before postRender.
        if (cooldown >= 1.0f)
        {
            if (cooldownFullTimestamp == -1) {
                // Start the timer when the cooldown reaches 100%
                cooldownFullTimestamp = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - cooldownFullTimestamp >= 200) {
                // Stop rendering after 0.2 seconds for the full cooldown
                return;
            }
        } else {
            // Reset the timestamp when the cooldown is less than 100%
            cooldownFullTimestamp = -1;
        }

        // Get the bar color from the config
        String hexColor = LunarTweaks.CONFIG.CrosshairCooldownHexInt();// This is the hex string of the color
        // Alpha 170 is 0xAA, so the bar is partly transparent.
        int overlayColor = hexToARGB(hexColor, 170); // Adjust alpha for transparency


        // Render the cooldown bar (filled rectangle) from left to right with ARGB color
        context.method_25294(x, y, x + cooldownWidth, y + cooldownHeight, overlayColor);


        // Restores the shader colour and blend state after the fill.
        postRender();

    }

    // Convert an RRGGBB hex string and an alpha value to an ARGB int
    private static int hexToARGB(String hex, int alpha) {
        // Result format: 0xAARRGGBB
        int red = Integer.parseInt(hex.substring(0, 2), 16);
        // Needs at least six hex digits with no leading '#', because a shorter string throws.
        // Characters past the sixth are ignored. For example, "FF8000" with alpha 170 gives
        // 0xAAFF8000.
        int green = Integer.parseInt(hex.substring(2, 4), 16);
        int blue = Integer.parseInt(hex.substring(4, 6), 16);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
    public static void postRender() {
        // Called at the end of renderCooldownOverlay; the render path does not call it.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Reset to default (opaque white)
        RenderSystem.defaultBlendFunc(); // Restore the default blend function
    }
}
