/*
 * Runs the client entrypoint and fires its events by hand. It checks that the mod and mixin json
 * resources name the classes, that init writes the config file, and that after AFTER_INIT only the
 * container screen gets a scroll listener, which cancels the scroll when the paged row takes it.
 */
package org.hp.polymorph_pages.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.illusivesoulworks.polymorph.client.recipe.RecipesWidget;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.hp.polymorph_pages.mixin.AbstractRecipesWidgetMixin;
import org.junit.jupiter.api.Test;

final class PolymorphPagesClientTest {

    @Test
    void entrypointLoadsConfigAndHandsTheWheelToThePagedRow() throws Exception {
        assertTrue(resource("/fabric.mod.json").contains('"' + PolymorphPagesClient.class.getName() + '"'));
        assertTrue(resource("/polymorph_pages.mixins.json").contains('"' + AbstractRecipesWidgetMixin.class.getSimpleName() + '"'));
        Path file = Path.of("config", "polymorph_pages.properties");
        Files.deleteIfExists(file);
        new PolymorphPagesClient().onInitializeClient();
        assertTrue(Files.exists(file));

        class_465<?> screen = new class_465<>();
        class_437 otherScreen = new class_437();
        ScreenEvents.AFTER_INIT.invoker().afterInit(class_310.method_1551(), screen, 427, 240);
        ScreenEvents.AFTER_INIT.invoker().afterInit(class_310.method_1551(), otherScreen, 427, 240);
        PagedSelectionWidget widget = PagedSelectionWidgetTest.open(id -> { });
        RecipesWidget.set(() -> widget);
        // The plain screen got no listener, and allMatch over none gives true.
        assertTrue(scroll(otherScreen, 230));
        // At x 230 the open row turns to page 2, so output 5 becomes visible and the listener
        // cancels the scroll with false.
        assertFalse(scroll(screen, 230));
        assertTrue(widget.getOutputWidgets().get(5).field_22764);
        // At x 10 the row declines, so the scroll goes on.
        assertTrue(scroll(screen, 10));
    }

    private static boolean scroll(class_437 screen, double mouseX) {
        return ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(screen, mouseX, 40, 0, -1);
    }

    private static String resource(String name) throws Exception {
        return new String(PolymorphPagesClientTest.class.getResourceAsStream(name).readAllBytes());
    }
}
