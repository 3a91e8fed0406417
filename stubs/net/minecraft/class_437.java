package net.minecraft;

// Stand-in for Minecraft's Screen (class_437).
public class class_437 {
}
