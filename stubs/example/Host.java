package example;

import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.illusivesoulworks.polymorph.client.recipe.RecipesWidget;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_465;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.hp.polymorph_pages.client.PolymorphPagesClient;

// Example host: plays Fabric Loader, the game and Polymorph (mixin applied) for actions read from stdin.
public final class Host {

    public static void main(String[] args) throws Exception {
        new PolymorphPagesClient().onInitializeClient();
        class_465<?> screen = new class_465<>();
        // The game fires AFTER_INIT after every screen init, so the scroll listener is added again
        // each time; the host fires it once and keeps one listener.
        ScreenEvents.AFTER_INIT.invoker().afterInit(class_310.method_1551(), screen, 427, 240);
        // Built directly here; in the game the mixin's redirect builds it inside Polymorph's
        // initChildWidgets.
        PagedSelectionWidget widget = new PagedSelectionWidget(220, 37, 120, -13, id -> System.out.println("selected " + id), screen);
        RecipesWidget.set(() -> widget);
        Scanner input = new Scanner(System.in);

        while (input.hasNextLine()) {
            Scanner words = new Scanner(input.nextLine());

            try {
                switch (words.next()) {
                    case "recipes" -> widget.setRecipeList(recipes(words.nextInt()));
                    case "highlight" -> widget.highlightButton(new class_2960("minecraft", words.next()));
                    case "open" -> widget.setActive(!widget.isActive());
                    // As Polymorph's recipes widget: a handled click, or any click while open, closes the selection.
                    case "click" -> {

                        if (widget.method_25402(words.nextDouble(), words.nextDouble(), 0) || widget.isActive()) {
                            widget.setActive(false);
                        }
                    }
                    case "scroll" -> System.out.println(ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(
                        screen, words.nextDouble(), words.nextDouble(), 0, words.nextDouble()) ? "scroll allowed" : "scroll cancelled");
                    case "render" -> {
                        class_332 guiGraphics = new class_332();
                        widget.method_25394(guiGraphics, words.nextInt(), words.nextInt(), 0);
                        guiGraphics.calls.forEach(call -> System.out.println("draw " + call));
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException exception) {
                System.out.println("usage: recipes N | highlight ID | open | click X Y | scroll X Y AMOUNT | render X Y");
                continue;
            }
            System.out.println("open " + widget.isActive());
            widget.getOutputWidgets().stream().filter(output -> output.field_22764).forEach(output ->
                System.out.println("  " + output.getResourceLocation() + " " + place(output)));

            // The arrows are private to the mod's widget; the host reads them as a debugger would.
            for (String arrow : new String[] {"previous", "next"}) {
                Field field = PagedSelectionWidget.class.getDeclaredField(arrow + "Button");
                field.setAccessible(true);
                System.out.println("  " + arrow + " " + place((class_339) field.get(widget)));
            }
        }
    }

    // As Polymorph sends them: ids minecraft:r0 to minecraft:r(count - 1).
    public static Set<IRecipePair> recipes(int count) {
        Set<IRecipePair> recipes = new LinkedHashSet<>();

        for (int index = 0; index < count; index++) {
            class_2960 id = new class_2960("minecraft", "r" + index);
            recipes.add(() -> id);
        }
        return recipes;
    }

    private static String place(class_339 widget) {
        return widget.method_46426() + " " + widget.method_46427() + (widget.field_22764 ? "" : " hidden");
    }
}
