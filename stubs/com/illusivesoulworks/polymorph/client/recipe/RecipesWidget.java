package com.illusivesoulworks.polymorph.client.recipe;

import com.illusivesoulworks.polymorph.api.client.base.IRecipesWidget;

import java.util.Optional;

// Stand-in for Polymorph's RecipesWidget: the recipes widget of the open container screen, set by the host.
public final class RecipesWidget {

    private static IRecipesWidget current;

    public static Optional<IRecipesWidget> get() {
        return Optional.ofNullable(current);
    }

    public static void set(IRecipesWidget widget) {
        current = widget;
    }
}
