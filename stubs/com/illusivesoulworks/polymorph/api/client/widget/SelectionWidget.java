/*
 * Lays the recipe outputs out in a row 25 apart and only draws them or takes clicks while active,
 * passing a clicked output's id to onSelect; with x=100, three outputs sit at 75, 100 and 125, and
 * two sit at 88 and 113.
 */
package com.illusivesoulworks.polymorph.api.client.widget;

import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

// Stand-in for Polymorph's SelectionWidget: a row of outputs, 25 apart, centred on x; a click picks one.
public class SelectionWidget {

    private final List<OutputWidget> outputWidgets = new ArrayList<>();
    private final Consumer<class_2960> onSelect;
    private int x;
    private int y;
    private boolean active;

    public SelectionWidget(int x, int y, int xOffset, int yOffset, Consumer<class_2960> onSelect, class_465<?> screen) {
        this.setPosition(x, y);
        this.onSelect = onSelect;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        int size = this.outputWidgets.size();
        int firstX = x - 25 * (size / 2) + (size % 2 == 0 ? 13 : 0);

        for (int index = 0; index < size; index++) {
            this.outputWidgets.get(index).method_48229(firstX + index * 25, y);
        }
    }

    public void setRecipeList(Set<IRecipePair> list) {
        this.outputWidgets.clear();
        list.forEach(recipe -> this.outputWidgets.add(new OutputWidget(recipe)));
        this.setPosition(this.x, this.y);
    }

    public void highlightButton(class_2960 recipe) {

        for (OutputWidget outputWidget : this.outputWidgets) {
            outputWidget.highlighted = outputWidget.getResourceLocation().equals(recipe);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        if (this.active) {

            for (OutputWidget outputWidget : this.outputWidgets) {
                outputWidget.method_25394(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {

        if (this.active) {

            for (OutputWidget outputWidget : this.outputWidgets) {

                if (outputWidget.method_25402(mouseX, mouseY, button)) {
                    this.onSelect.accept(outputWidget.getResourceLocation());
                    return true;
                }
            }
        }
        return false;
    }

    public List<OutputWidget> getOutputWidgets() {
        return this.outputWidgets;
    }
}
