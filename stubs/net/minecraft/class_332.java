/*
 * Records each call as text with its pose depth instead of drawing, unlike Minecraft's
 * GuiGraphics.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's GuiGraphics (class_332): draws nothing and records each call, in order.
public class class_332 {

    public final List<String> calls = new ArrayList<>();
    private final class_4587 poseStack = new class_4587();

    public class_4587 method_51448() {
        return this.poseStack;
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int uWidth,
            int vHeight, int textureWidth, int textureHeight) {
        this.calls.add("blit " + List.of(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth,
            textureHeight) + " z " + this.poseStack.depth());
    }

    public void method_51737(int x1, int y1, int x2, int y2, int z, int colour) {
        this.calls.add("fill " + List.of(x1, y1, x2, y2, z, Integer.toHexString(colour)));
    }

    public void method_27534(class_327 font, class_2561 text, int x, int y, int colour) {
        this.calls.add("centred " + List.of(text.method_10851(), x, y, Integer.toHexString(colour)) + " z "
            + this.poseStack.depth());
    }
}
