package net.minecraft;

// Stand-in for Minecraft's Font (class_327): its line height.
public class class_327 {

    public final int field_2000 = 9;
}
