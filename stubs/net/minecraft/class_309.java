// Stand-in for Minecraft's keyboard handler (host, not rebuilt): F3 key combinations.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.client.main.Main;
import net.minecraft.client.main.Mixins;

public class class_309 {
    public boolean processF3(int key) {
        CallbackInfoReturnable<?> head = Mixins.call(class_309.class, "processF3", "HEAD", key);
        if (head.isCancelled()) {
            return head.getReturnValueZ();
        }
        Main.print("[host] vanilla F3 handling of key " + key);
        Mixins.call(class_309.class, "processF3", "TAIL", key);
        // Takes every key, whereas Minecraft returns false for keys that have no F3 combination.
        return true;
    }
}
