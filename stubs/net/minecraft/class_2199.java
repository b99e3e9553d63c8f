// Stand-in for Minecraft's anvil block (host, not rebuilt): a block with a facing.
package net.minecraft;

import java.util.Map;

public class class_2199 extends class_2248 {
    public static final class_2769<class_2350> field_9883 = new class_2769<>("facing");

    public class_2199(String id) {
        super(id);
        defaultState = new class_2680(this, Map.of(field_9883, class_2350.field_11043));
    }
}
