// Stand-in for Minecraft's key binding (host, not rebuilt): only named as a field type.
package net.minecraft;

public class class_304 {
}
