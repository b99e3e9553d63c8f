// Stand-in for Minecraft's player (host, not rebuilt): name, position, attack cooldown, main-hand
// stack, creative flag; chat messages it receives are printed.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1657 {
    public String name = "Player";
    public double x, y, z;
    public float attackCooldown = 1.0f;
    public class_1799 mainHand = new class_1799(class_1802.field_8162, 0);
    public boolean creative;

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Returns the stored field and ignores tickDelta, whereas Minecraft computes this progress
     * from the ticks since the last attack.
     */
    public float method_7261(float tickDelta) {
        return attackCooldown;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_43496(class_2561 message) {
        Main.print("[chat] " + message.getString());
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Main.print((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
