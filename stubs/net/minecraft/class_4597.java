// Stand-in for Minecraft's vertex consumer provider (host, not rebuilt): handed to item renderers.
package net.minecraft;

public interface class_4597 {
}
