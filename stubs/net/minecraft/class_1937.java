// Stand-in for Minecraft's world (host, not rebuilt): block states by position; sounds are printed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;

public class class_1937 {
    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Stores the state and returns true whatever the flags, whereas Minecraft's world also
     * notifies neighbours and clients.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        return true;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Main.print("[sound] " + sound.id() + " at " + x + " " + y + " " + z);
    }
}
