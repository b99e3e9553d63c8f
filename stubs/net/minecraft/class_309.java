// Stand-in for Minecraft's keyboard handler (host, not rebuilt): F3 key combinations.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_309 {
    public boolean processF3(int key) {
        Main.print("[host] vanilla F3 handling of key " + key);
        return true;
    }
}
