// Stand-in for Minecraft's command registry access (host, not rebuilt): handed to command listeners.
package net.minecraft;

public class class_7157 {
}
