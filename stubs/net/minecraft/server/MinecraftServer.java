// Stand-in for Minecraft's integrated server (host, not rebuilt): handed to server lifecycle listeners.
package net.minecraft.server;

public class MinecraftServer {
}
