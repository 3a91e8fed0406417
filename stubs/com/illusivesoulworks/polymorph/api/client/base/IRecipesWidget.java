package com.illusivesoulworks.polymorph.api.client.base;

import com.illusivesoulworks.polymorph.api.client.widget.SelectionWidget;

// Stand-in for Polymorph's IRecipesWidget: the recipes widget of a container screen.
public interface IRecipesWidget {

    SelectionWidget getSelectionWidget();
}
