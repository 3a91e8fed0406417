package net.minecraft;

// Stand-in for Minecraft's AbstractWidget (class_339): bounds, visible and active flags, hover and clicks.
public abstract class class_339 {

    public boolean field_22764 = true;
    public boolean field_22763 = true;
    protected boolean field_22762;
    private int x;
    private int y;
    private final int width;
    private final int height;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        if (this.field_22764) {
            this.field_22762 = this.isInside(mouseX, mouseY);
            this.method_48579(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    protected abstract void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    public boolean method_25367() {
        return this.field_22762;
    }

    /**
     * Unlike Minecraft's AbstractWidget, a handled click here plays no button sound before
     * method_25348.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {

        if (button == 0 && this.field_22763 && this.field_22764 && this.isInside(mouseX, mouseY)) {
            this.method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected abstract void method_47399(class_6382 narrationElementOutput);

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }
}
