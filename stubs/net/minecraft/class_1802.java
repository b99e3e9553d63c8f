// Stand-in for Minecraft's item list (host, not rebuilt): the items the mod names, and air.
package net.minecraft;

import java.util.stream.Stream;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air");
    public static final class_1792 field_8620 = new class_1792("iron_ingot");
    public static final class_1792 field_8281 = new class_1792("obsidian");
    public static final class_1792 field_8255 = new class_1792("shield");

    /** The listed item of this id, else a plain item of it. */
    public static class_1792 byId(String id) {
        return Stream.of(field_8162, field_8620, field_8281, field_8255)
                .filter(item -> item.toString().equals(id)).findFirst().orElseGet(() -> new class_1792(id));
    }
}
