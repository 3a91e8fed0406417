package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.base.IRecipesWidget;
import com.illusivesoulworks.polymorph.client.recipe.RecipesWidget;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_465;

import org.hp.polymorph_pages.Config;

/**
 * Loads the config and hands the mouse wheel to the paged selection row, which Polymorph never
 * does.
 */
public final class PolymorphPagesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Config.load();
        // A screen's own listeners are dropped at each init, so the scroll listener is added again
        // after every init, on container screens only, where Polymorph puts its widget.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {

            if (screen instanceof class_465<?>) {
                ScreenMouseEvents.allowMouseScroll(screen).register(
                    (scrolledScreen, mouseX, mouseY, horizontalAmount, verticalAmount) -> !RecipesWidget.get()
                        .map(IRecipesWidget::getSelectionWidget)
                        .filter(PagedSelectionWidget.class::isInstance)
                        .map(widget -> ((PagedSelectionWidget) widget).method_25401(mouseX, mouseY, verticalAmount))
                        .orElse(false));
            }
        });
    }
}
