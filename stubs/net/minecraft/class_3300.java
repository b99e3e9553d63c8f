// Stand-in for Minecraft's resource manager (host, not rebuilt): serves assets/<namespace>/<path>
// from the class path.
package net.minecraft;

import java.util.Optional;

public class class_3300 {
    public Optional<class_3298> method_14486(class_2960 id) {
        return Optional.ofNullable(getClass().getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path()))
                .map(class_3298::new);
    }
}
