package net.minecraft;

// Stand-in for Minecraft's Component (class_2561): a piece of text.
public interface class_2561 {

    static class_5250 method_43473() {
        return new class_5250("");
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    String method_10851();
}
