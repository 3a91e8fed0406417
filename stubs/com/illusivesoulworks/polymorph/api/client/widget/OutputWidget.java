package com.illusivesoulworks.polymorph.api.client.widget;

import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

// Stand-in for Polymorph's OutputWidget: a 25x25 button for one recipe, drawn as a texture square.
public class OutputWidget extends class_339 {

    private final class_2960 resourceLocation;
    boolean highlighted;

    public OutputWidget(IRecipePair recipe) {
        super(0, 0, 25, 25, class_2561.method_43473());
        this.resourceLocation = recipe.getResourceLocation();
    }

    public class_2960 getResourceLocation() {
        return this.resourceLocation;
    }

    /**
     * Draws only the sheet square; Polymorph's OutputWidget also draws the recipe's output item
     * over it.
     */
    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25293(AbstractRecipesWidget.WIDGETS, this.method_46426(), this.method_46427(), 25, 25, 0.0F,
            this.highlighted ? 25 : 0, 25, 25, 256, 256);
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
