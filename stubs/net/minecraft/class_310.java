// Stand-in for Minecraft's client (host, not rebuilt): the one client the start creates.
package net.minecraft;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.main.Main;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    /**
     * Never null here, whereas Minecraft's client player is null while no world is loaded.
     */
    public final class_746 field_1724 = new class_746();
    public class_437 field_1755;
    private final class_1041 window;
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();

    public class_310(File runDirectory, class_1041 window) {
        this.field_1697 = runDirectory;
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public CompletableFuture<Void> method_1521() {
        Main.print("[host] resource packs reloaded");
        // Already complete when returned, whereas Minecraft's resource reload finishes later.
        return CompletableFuture.completedFuture(null);
    }
}
