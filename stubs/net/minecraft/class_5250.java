package net.minecraft;

// Stand-in for Minecraft's MutableComponent (class_5250): a literal text.
public class class_5250 implements class_2561 {

    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    @Override
    public String method_10851() {
        return this.text;
    }
}
