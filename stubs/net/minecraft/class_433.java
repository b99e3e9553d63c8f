// Stand-in for Minecraft's game menu screen (host, not rebuilt).
package net.minecraft;

public class class_433 extends class_437 {
}
