// Stand-in for Minecraft's matrix stack (host, not rebuilt): keeps translations only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new double[3]);
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        double[] top = stack.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    /** The translation now in force. */
    public double[] translation() {
        return stack.peek().clone();
    }
}
