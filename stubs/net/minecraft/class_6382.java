package net.minecraft;

// Stand-in for Minecraft's NarrationElementOutput (class_6382).
public interface class_6382 {
}
