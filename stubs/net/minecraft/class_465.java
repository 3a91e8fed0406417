package net.minecraft;

// Stand-in for Minecraft's AbstractContainerScreen (class_465), a screen over a menu of type T.
public class class_465<T> extends class_437 {
}
