// Stand-in for Minecraft's sound event (host, not rebuilt): an id.
package net.minecraft;

public record class_3414(String id) {
}
