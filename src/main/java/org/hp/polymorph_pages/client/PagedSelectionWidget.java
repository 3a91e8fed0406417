/*
 * Splits the output widgets of a selection widget into pages of Config.recipesPerPage entries,
 * showing only the current page's widgets in one row with a previous and a next PaginationButton
 * at its ends. updatePageLayout is the one place that sets visibility and positions. It runs after
 * every change that can move things: position, recipe list, highlight, active state and page
 * turns. Rendering also re-runs it whenever the page size or recipe count differs from what it
 * last recorded. Arrow clicks and wheel input over the row turn pages with wraparound, and a
 * pagination click keeps the widget active through the next deactivation.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.widget.OutputWidget;
import com.illusivesoulworks.polymorph.api.client.widget.SelectionWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_5250;

import org.hp.polymorph_pages.Config;
import org.slf4j.Logger;

public final class PagedSelectionWidget extends SelectionWidget {

    private static final int OUTPUT_STEP = 25;
    private static final int BUTTON_GAP = 2;
    private static final Logger LOGGER = LogUtils.getLogger();

    private final PaginationButton previousButton;
    private final PaginationButton nextButton;
    /**
     * Last position passed to setPosition; slot x values are derived from baseX, and the row's top
     * is baseY.
     */
    private int baseX;
    private int baseY;
    private int currentPage;
    /**
     * The -1 values differ from any real page size or count until updatePageLayout first records
     * them.
     */
    private int lastRecipesPerPage = -1;
    private int lastRecipeCount = -1;
    /**
     * Set by a consumed pagination click so that the next setActive(false) is turned into true;
     * that call clears it.
     */
    private boolean keepOpenAfterPaginationClick;

    public PagedSelectionWidget(int x, int y, int xOffset, int yOffset, Consumer<class_2960> onPress, class_465<?> parent) {
        super(x, y, xOffset, yOffset, onPress, parent);
        this.previousButton = new PaginationButton(true, this::previousPage);
        this.nextButton = new PaginationButton(false, this::nextPage);
        // Needed because the setPosition call from the super constructor skipped layout while the
        // buttons were still null.
        this.updatePageLayout();
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.baseX = x;
        this.baseY = y;

        // The super constructor may call this before the buttons exist.
        if (this.previousButton != null) {
            this.updatePageLayout();
        }
    }

    @Override
    public void setRecipeList(Set<IRecipePair> list) {
        super.setRecipeList(list);
        // A new list always starts on the first page.
        this.currentPage = 0;
        this.updatePageLayout();
    }

    @Override
    public void highlightButton(class_2960 recipe) {
        super.highlightButton(recipe);
        List<OutputWidget> outputWidgets = this.getOutputWidgets();

        for (int index = 0; index < outputWidgets.size(); index++) {

            if (outputWidgets.get(index).getResourceLocation().equals(recipe)) {
                // Jumps to the page holding the highlighted recipe; index 7 with 5 per page gives
                // 7 / 5 = 1, the second page. If no widget matches, the page stays as it was.
                this.currentPage = index / this.getRecipesPerPage();
                break;
            }
        }
        this.updatePageLayout();
    }

    @Override
    public void setActive(boolean active) {

        // Only a false request is overridden, and it is overridden only once per pagination click.
        if (!active && this.keepOpenAfterPaginationClick) {
            this.keepOpenAfterPaginationClick = false;
            active = true;
        }
        super.setActive(active);
        this.updatePageLayout();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        // Catches changes made outside this class, such as a new Config.recipesPerPage value or a
        // different number of output widgets.
        if (this.lastRecipesPerPage != this.getRecipesPerPage() || this.lastRecipeCount != this.getOutputWidgets().size()) {
            this.updatePageLayout();
        }
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        if (this.isActive()) {
            int recipesPerPage = this.getRecipesPerPage();
            int pageCount = this.getPageCount(recipesPerPage, this.getOutputWidgets().size());

            if (pageCount > 1) {
                class_4587 poseStack = guiGraphics.method_51448();
                poseStack.method_22903();
                poseStack.method_22904(0, 0, 601);
                class_327 font = class_310.method_1551().field_1772;
                // One-based text: page index 1 of 3 reads "2/3".
                class_5250 pageText = class_2561.method_43470((this.currentPage + 1) + "/" + pageCount);
                // Page counter drawn just above the output row.
                int textX = this.baseX + 12;
                int textY = this.baseY - font.field_2000 - 2;
                guiGraphics.method_27534(font, pageText, textX, textY,
                    0xFF8B8B8B);
                poseStack.method_22909();
            }
            // Both buttons are passed to method_25394 only while the widget is active, after super
            // and the counter.
            this.previousButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
            this.nextButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {

        // Buttons see the click before super, and a consumed click sets the keep-open flag. While
        // inactive, every click goes straight to super.
        if (this.isActive() && this.previousButton.method_25402(mouseX, mouseY, button)) {
            this.keepOpenAfterPaginationClick = true;
            return true;
        }

        if (this.isActive() && this.nextButton.method_25402(mouseX, mouseY, button)) {
            this.keepOpenAfterPaginationClick = true;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Turns pages only when the widget is active, there are at least two pages, the pointer is
     * inside the row and button area, and amount is nonzero. A positive amount goes back and a
     * negative one goes forward; otherwise it returns false.
     */
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int recipesPerPage = this.getRecipesPerPage();
        int pageCount = this.getPageCount(recipesPerPage, this.getOutputWidgets().size());

        if (this.isActive() && pageCount > 1 && this.isMouseOverPaginationArea(mouseX, mouseY) && amount != 0) {

            if (amount > 0) {
                this.previousPage();
            } else {
                this.nextPage();
            }
            return true;
        }
        return false;
    }

    /**
     * Example with 12 recipes, 5 per page and page index 2: fromIndex 10 and toIndex 12, so
     * widgets 10 and 11 are placed at firstX and firstX + 25. Hidden widgets keep their old
     * positions.
     */
    private void updatePageLayout() {
        int recipesPerPage = this.getRecipesPerPage();
        List<OutputWidget> outputWidgets = this.getOutputWidgets();
        int pageCount = this.getPageCount(recipesPerPage, outputWidgets.size());
        // pageCount is at least 1, so after the list shrinks a page past the end falls back to the
        // last page, and never below 0.
        this.currentPage = Math.min(this.currentPage, pageCount - 1);
        int firstX = this.getFirstX(recipesPerPage);
        int fromIndex = this.currentPage * recipesPerPage;
        int toIndex = Math.min(fromIndex + recipesPerPage, outputWidgets.size());

        for (int index = 0; index < outputWidgets.size(); index++) {
            OutputWidget outputWidget = outputWidgets.get(index);
            boolean visible = index >= fromIndex && index < toIndex;
            outputWidget.field_22764 = visible;

            if (visible) {
                outputWidget.method_48229(firstX + (index - fromIndex) * OUTPUT_STEP, this.baseY);
            }
        }
        // Each button's field_22764 and field_22763 get showButton. Both buttons are positioned
        // even when hidden. Previous ends BUTTON_GAP before firstX, and next starts BUTTON_GAP
        // after a full row of recipesPerPage slots, even on a partial last page. The second value,
        // baseY + 12 - 6 = baseY + 6, centres the 12-pixel button in the 25-pixel slot height.
        boolean showButton = pageCount > 1 && this.isActive();
        this.previousButton.field_22764 = showButton;
        this.previousButton.field_22763 = showButton;
        this.nextButton.field_22764 = showButton;
        this.nextButton.field_22763 = showButton;
        this.previousButton.method_46421(firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE);
        this.previousButton.method_46419(this.baseY + OUTPUT_STEP / 2 - PaginationButton.BUTTON_SIZE / 2);
        this.nextButton.method_46421(firstX + recipesPerPage * OUTPUT_STEP + BUTTON_GAP);
        this.nextButton.method_46419(this.baseY + OUTPUT_STEP / 2 - PaginationButton.BUTTON_SIZE / 2);
        this.lastRecipesPerPage = recipesPerPage;
        this.lastRecipeCount = outputWidgets.size();
    }

    private int getFirstX(int recipesPerPage) {
        // Odd counts start floor(n / 2) steps left of baseX: 5 gives -50, so the slots start at
        // -50, -25, 0, 25 and 50. Even counts add 13: 4 gives -50 + 13 = -37.
        int firstX = (int) (-OUTPUT_STEP * Math.floor(recipesPerPage / 2.0F));

        if (recipesPerPage % 2 == 0) {
            firstX += 13;
        }
        return this.baseX + firstX;
    }

    private boolean isMouseOverPaginationArea(double mouseX, double mouseY) {
        int recipesPerPage = this.getRecipesPerPage();
        int firstX = this.getFirstX(recipesPerPage);
        int lowerX = firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE;
        // The area spans from the previous button's left edge to the next button's right edge,
        // over one slot height. With 5 per page and baseX 0, x runs over [-64, 89).
        int upperX = firstX + recipesPerPage * OUTPUT_STEP + BUTTON_GAP + PaginationButton.BUTTON_SIZE;
        return mouseX >= lowerX && mouseX < upperX && mouseY >= this.baseY && mouseY < this.baseY + OUTPUT_STEP;
    }

    private int getRecipesPerPage() {
        // Clamped again because Config.recipesPerPage is public; this also keeps the divisor in
        // getPageCount at least 1.
        return Math.max(Config.MIN_RECIPES_PER_PAGE, Math.min(Config.MAX_RECIPES_PER_PAGE, Config.recipesPerPage));
    }

    private int getPageCount(int recipesPerPage, int recipeCount) {
        // Ceiling division with a floor of 1, so an empty list still has one page; 11 recipes at 5
        // per page gives (11 + 4) / 5 = 3.
        return Math.max(1, (recipeCount + recipesPerPage - 1) / recipesPerPage);
    }

    private void previousPage() {
        int recipesPerPage = this.getRecipesPerPage();
        int pageCount = this.getPageCount(recipesPerPage, this.getOutputWidgets().size());

        if (pageCount > 1) {
            // Wraps from the first page to the last.
            this.currentPage = this.currentPage == 0 ? pageCount - 1 : this.currentPage - 1;
            LOGGER.debug("Pagination page changed: direction=left, page={}/{}", this.currentPage + 1, pageCount);
            this.updatePageLayout();
        }
    }

    private void nextPage() {
        int recipesPerPage = this.getRecipesPerPage();
        int pageCount = this.getPageCount(recipesPerPage, this.getOutputWidgets().size());

        if (pageCount > 1) {
            // Wraps from the last page to the first: index 2 of 3 pages becomes (2 + 1) % 3 = 0.
            this.currentPage = (this.currentPage + 1) % pageCount;
            LOGGER.debug("Pagination page changed: direction=right, page={}/{}", this.currentPage + 1, pageCount);
            this.updatePageLayout();
        }
    }
}
