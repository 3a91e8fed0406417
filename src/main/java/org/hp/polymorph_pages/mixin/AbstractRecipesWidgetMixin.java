/*
 * Swaps the plain selection row that Polymorph's recipes widget constructs in initChildWidgets for
 * a PagedSelectionWidget built from the same six arguments, so the client entrypoint, which hands
 * the wheel only to rows of that subclass, finds one.
 */
package org.hp.polymorph_pages.mixin;

import com.illusivesoulworks.polymorph.api.client.widget.AbstractRecipesWidget;
import com.illusivesoulworks.polymorph.api.client.widget.SelectionWidget;

import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_465;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes Polymorph's selection row a PagedSelectionWidget. Polymorph is not obfuscated, so nothing
 * is remapped.
 */
@Mixin(value = AbstractRecipesWidget.class, remap = false)
public abstract class AbstractRecipesWidgetMixin {

    /**
     * Every SelectionWidget construction in initChildWidgets is redirected; the handler's
     * parameters follow that constructor's order, and what it returns becomes the constructed
     * object.
     */
    @Redirect(method = "initChildWidgets", at = @At(value = "NEW",
        target = "com/illusivesoulworks/polymorph/api/client/widget/SelectionWidget"))
    private SelectionWidget polymorph_pages$newSelectionWidget(int x, int y, int xOffset, int yOffset,
            Consumer<class_2960> onSelect, class_465<?> screen) {
        return new PagedSelectionWidget(x, y, xOffset, yOffset, onSelect, screen);
    }
}
