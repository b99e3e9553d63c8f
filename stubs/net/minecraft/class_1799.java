// Stand-in for Minecraft's item stack (host, not rebuilt): an item and a count.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return count > 0 ? item : class_1802.field_8162;
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }

    @Override
    public String toString() {
        return count > 0 ? count + " " + item : "empty hand";
    }
}
