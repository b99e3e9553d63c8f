// Stand-in for Minecraft's direction (host, not rebuilt).
package net.minecraft;

public enum class_2350 {
    field_11033("down"),
    field_11036("up"),
    field_11043("north"),
    field_11035("south"),
    field_11039("west"),
    field_11034("east");

    private final String name;

    class_2350(String name) {
        this.name = name;
    }

    public static class_2350 byName(String name) {
        for (class_2350 direction : values()) {
            if (direction.name.equals(name)) {
                return direction;
            }
        }
        // An unknown name throws here, unlike Minecraft, whose lookup by name returns null.
        throw new IllegalArgumentException("no direction " + name);
    }

    @Override
    public String toString() {
        return name;
    }
}
