// Stand-in for Minecraft's render tick counter (host, not rebuilt): handed to HUD renderers.
package net.minecraft;

public class class_9779 {
}
