// Stand-in for Minecraft's texture manager (host, not rebuilt): registers dynamic textures.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public class_2960 method_4617(String prefix, class_1043 texture) {
        class_2960 id = class_2960.method_60655("minecraft", "dynamic/" + prefix + "_" + (textures.size() + 1));
        textures.put(id, texture);
        return id;
    }

    public boolean isRegistered(class_2960 id) {
        return textures.containsKey(id);
    }
}
