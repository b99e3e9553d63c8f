// Stand-in for Minecraft's baked model (host, not rebuilt): handed to item renderers.
package net.minecraft;

public interface class_1087 {
}
