package com.illusivesoulworks.polymorph.api.common.base;

import net.minecraft.class_2960;

// Stand-in for Polymorph's IRecipePair: a recipe offered for the crafting grid, by id.
public interface IRecipePair {

    class_2960 getResourceLocation();
}
