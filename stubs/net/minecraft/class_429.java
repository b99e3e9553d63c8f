// Stand-in for Minecraft's options screen (host, not rebuilt).
package net.minecraft;

public class class_429 extends class_437 {
}
