package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

// Stand-in for Minecraft's PoseStack (class_4587): a stack of depth translations.
public class class_4587 {

    private final Deque<Double> depths = new ArrayDeque<>();
    private double depth;

    public void method_22903() {
        this.depths.push(this.depth);
    }

    /**
     * Only z is kept, unlike PoseStack, which translates its matrix on all three axes.
     */
    public void method_22904(double x, double y, double z) {
        this.depth += z;
    }

    public void method_22909() {
        this.depth = this.depths.pop();
    }

    double depth() {
        return this.depth;
    }
}
