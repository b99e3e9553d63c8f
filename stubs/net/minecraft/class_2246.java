// Stand-in for Minecraft's block list (host, not rebuilt): the three anvils, and air.
package net.minecraft;

import java.util.stream.Stream;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10535 = new class_2199("anvil");
    public static final class_2248 field_10105 = new class_2199("chipped_anvil");
    public static final class_2248 field_10414 = new class_2199("damaged_anvil");

    /** The listed block of this id, else a plain block of it. */
    public static class_2248 byId(String id) {
        return Stream.of(field_10124, field_10535, field_10105, field_10414)
                .filter(block -> block.toString().equals(id)).findFirst().orElseGet(() -> new class_2248(id));
    }
}
