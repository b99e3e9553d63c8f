// Stand-in for Minecraft's item display mode (host, not rebuilt).
package net.minecraft;

public enum class_811 {
    field_4320,
    field_4321,
    field_4322
}
