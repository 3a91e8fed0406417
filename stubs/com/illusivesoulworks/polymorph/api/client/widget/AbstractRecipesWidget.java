package com.illusivesoulworks.polymorph.api.client.widget;

import net.minecraft.class_2960;

// Stand-in for Polymorph's AbstractRecipesWidget: just its widget texture sheet.
public abstract class AbstractRecipesWidget {

    public static final class_2960 WIDGETS = new class_2960("polymorph", "textures/gui/widgets.png");
}
