/*
 * Tests the paged row at x 220, y 37 with 12 recipes at 5 per page, so pages r0–r4, r5–r9 and
 * r10–r11. JUnit builds a new widget for each test, and open resets the static page size; frame
 * returns the recorded draw calls, and clickAsPolymorph closes the row after a handled click.
 */
package org.hp.polymorph_pages.client;

import static example.Host.recipes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.hp.polymorph_pages.Config;
import org.junit.jupiter.api.Test;

final class PagedSelectionWidgetTest {

    private final List<class_2960> selected = new ArrayList<>();
    private final PagedSelectionWidget widget = open(this.selected::add);

    static PagedSelectionWidget open(Consumer<class_2960> onSelect) {
        Config.recipesPerPage = 5;
        PagedSelectionWidget widget = new PagedSelectionWidget(220, 37, 120, -13, onSelect, new class_465<>());
        widget.setRecipeList(recipes(12));
        widget.setActive(true);
        return widget;
    }

    @Test
    void firstPageShowsFiveOutputsCounterAndArrows() {
        // Five slots centred on 220: 220 - 25*2 = 170, then every 25 up to 270.
        assertEquals("r0@170,37 r1@195,37 r2@220,37 r3@245,37 r4@270,37", this.shown());
        List<String> calls = this.frame(300, 45);
        assertEquals("centred [1/3, 232, 26, ff8b8b8b] z 601.0", calls.get(5));
        // Arrows are 12x12 at 156 and 297, 14 left of the first slot and 2 right of the last; the
        // next arrow uses v 25 because the mouse at 300,45 is over it.
        assertTrue(calls.get(6).endsWith(", 156, 43, 12, 12, 16.0, 0.0, 25, 25, 256, 256] z 600.0"));
        assertTrue(calls.get(15).endsWith(", 297, 43, 12, 12, 16.0, 25.0, 25, 25, 256, 256] z 600.0"));
    }

    @Test
    void arrowButtonsDrawAnArrowEachWayOverTheirSquare() {
        List<String> calls = this.frame(0, 0);
        assertEquals("fill [158, 49, 162, 50, 601, ff404040]", calls.get(11));
        assertEquals("fill [303, 49, 307, 50, 601, ff404040]", calls.get(20));
        // 24 = 5 outputs, the counter, and nine calls per arrow starting with its blit at 6 or 15.
        assertEquals(24, calls.size());
    }

    @Test
    void arrowsTurnPagesWithWrapAndKeepTheSelectionOpen() {
        // The row staying open shows the arrow click is reported as unhandled, since the helper
        // closes on true.
        this.clickAsPolymorph(303, 49);
        assertTrue(this.widget.isActive());
        assertTrue(this.shown().startsWith("r5@170,37 "));
        this.clickAsPolymorph(303, 49);
        // The last page fills slots from the left and is not recentred on its two outputs.
        assertEquals("r10@170,37 r11@195,37", this.shown());
        this.clickAsPolymorph(303, 49);
        assertTrue(this.shown().startsWith("r0@"));
        this.clickAsPolymorph(160, 49);
        assertTrue(this.shown().startsWith("r10@"));
    }

    @Test
    void wheelTurnsPagesOnlyOverTheOpenRowOfSeveralPages() {
        // A negative wheel turns forward; the wheel area spans x 156 to 308 and y 37 to 61, arrows
        // included.
        assertTrue(this.widget.method_25401(156, 37, -1));
        assertTrue(this.shown().startsWith("r5@"));
        assertTrue(this.widget.method_25401(308, 61, 1));
        assertTrue(this.widget.method_25401(230, 40, 1));
        assertTrue(this.shown().startsWith("r10@"));
        assertFalse(this.widget.method_25401(309, 40, -1));
        assertFalse(this.widget.method_25401(230, 62, -1));
        this.widget.setActive(false);
        assertFalse(this.widget.method_25401(230, 40, -1));
        this.widget.setActive(true);
        this.widget.setRecipeList(recipes(5));
        assertFalse(this.widget.method_25401(230, 40, -1));
    }

    @Test
    void clickSelectsAVisibleOutputAndClosesButNeverAHiddenOne() {
        this.widget.method_25401(230, 40, 1);
        // r3 is hidden but still at 245 from the first page.
        this.clickAsPolymorph(250, 40);
        assertEquals(List.of(), this.selected);
        this.clickAsPolymorph(195, 40);
        assertEquals(List.of(new class_2960("minecraft", "r11")), this.selected);
        assertFalse(this.widget.isActive());
    }

    @Test
    void pageFollowsHighlightListAndConfig() {
        this.widget.highlightButton(new class_2960("minecraft", "r7"));
        assertTrue(this.shown().startsWith("r5@"));
        this.widget.setRecipeList(recipes(12));
        assertTrue(this.shown().startsWith("r0@"));

        this.widget.method_25401(230, 40, 1);
        // Six outputs leave two pages while page 3 is current, so the next frame falls back to
        // page 2.
        this.widget.getOutputWidgets().subList(6, 12).clear();
        this.frame(0, 0);
        assertEquals("r5@170,37", this.shown());
        Config.recipesPerPage = 4;
        // The page size is read at each frame: four slots centre as an even row at 220 - 50 + 13 =
        // 183.
        this.frame(0, 0);
        assertTrue(this.shown().startsWith("r4@183,37 "));

        this.widget.setRecipeList(recipes(4));
        // One page draws only its four outputs, and no arrow takes a click at 173.
        assertEquals(4, this.frame(0, 0).size());
        assertFalse(this.widget.method_25402(173, 49, 0));
    }

    private String shown() {
        return this.widget.getOutputWidgets().stream().filter(output -> output.field_22764).map(output ->
            output.getResourceLocation().path() + "@" + output.method_46426() + "," + output.method_46427())
            .collect(Collectors.joining(" "));
    }

    private List<String> frame(int mouseX, int mouseY) {
        class_332 graphics = new class_332();
        this.widget.method_25394(graphics, mouseX, mouseY, 0);
        return graphics.calls;
    }

    // As Polymorph's recipes widget: a click the widget handled is followed by setActive(false).
    private void clickAsPolymorph(double mouseX, double mouseY) {

        if (this.widget.method_25402(mouseX, mouseY, 0)) {
            this.widget.setActive(false);
        }
    }
}
