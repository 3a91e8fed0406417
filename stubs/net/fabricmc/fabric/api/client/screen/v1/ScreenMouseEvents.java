package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

// Stand-in for Fabric API's ScreenMouseEvents: one allowMouseScroll event a screen; any listener can cancel.
public final class ScreenMouseEvents {

    /**
     * Listeners here stay for good; Fabric API drops a screen's listeners at each init.
     */
    private static final Map<class_437, Event<AllowMouseScroll>> ALLOW_MOUSE_SCROLL = new WeakHashMap<>();

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
        return ALLOW_MOUSE_SCROLL.computeIfAbsent(screen, key -> new Event<>(listeners ->
            (scrolledScreen, mouseX, mouseY, horizontalAmount, verticalAmount) -> listeners.stream().allMatch(
                listener -> listener.allowMouseScroll(scrolledScreen, mouseX, mouseY, horizontalAmount, verticalAmount))));
    }

    public interface AllowMouseScroll {

        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount,
            double verticalAmount);
    }
}
