/*
 * Provides a fixed 12-pixel square button with an empty message that runs its Runnable when
 * pressed and draws a left- or right-pointing arrow. The background is a 25-pixel region of
 * Polymorph's shared widget texture drawn at 12 by 12. Its v offset depends on method_25367. The
 * arrow is built from filled rectangles: a shaft two pixels tall plus seven rows forming the head.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.widget.AbstractRecipesWidget;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

public final class PaginationButton extends class_339 {

    public static final int BUTTON_SIZE = 12;
    private final boolean left;
    private final Runnable onPress;

    public PaginationButton(boolean left, Runnable onPress) {
        super(0, 0, BUTTON_SIZE, BUTTON_SIZE, class_2561.method_43473());
        this.left = left;
        this.onPress = onPress;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // When method_25367 returns true, v of 25 selects the region one row below the region at v
        // 0.
        int v = this.method_25367() ? 25 : 0;
        class_4587 poseStack = guiGraphics.method_51448();
        poseStack.method_22903();
        poseStack.method_22904(0, 0, 600);
        guiGraphics.method_25293(AbstractRecipesWidget.WIDGETS, this.method_46426(), this.method_46427(), BUTTON_SIZE, BUTTON_SIZE,
            16.0F, v, 25, 25, 256, 256);
        poseStack.method_22909();
        int color = 0xFF404040;
        // Six pixels below the top is the middle of the 12-pixel button; the shaft covers centerY
        // - 1 to centerY + 1.
        int centerY = this.method_46427() + 6;

        if (this.left) {
            guiGraphics.method_51737(this.method_46426() + 5, centerY - 1, this.method_46426() + 10, centerY + 1, 601, color);
        } else {
            guiGraphics.method_51737(this.method_46426() + 2, centerY - 1, this.method_46426() + 7, centerY + 1, 601, color);
        }

        // Each row of the head is 4 - |offset| pixels wide, so the middle row is widest and the
        // rows at ±3 are 1 pixel. The left arrow's tip is at x + 2 and the right arrow's tip ends
        // at x + 10.
        for (int offset = -3; offset <= 3; offset++) {
            int start = this.left ? this.method_46426() + 2 + Math.abs(offset) : this.method_46426() + 6;
            int end = this.left ? this.method_46426() + 6 : this.method_46426() + 10 - Math.abs(offset);
            guiGraphics.method_51737(start, centerY + offset, end, centerY + offset + 1, 601, color);
        }
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        this.onPress.run();
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
