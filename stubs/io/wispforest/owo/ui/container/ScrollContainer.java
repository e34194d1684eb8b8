// Stand-in for owo-lib's scroll container: one child and a scroll offset moved in steps.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

public class ScrollContainer<C extends Component> extends ParentComponent {
    private int step = 1;
    private int offset;

    public record Scrollbar(Color color) {
        public static Scrollbar flat(Color color) {
            return new Scrollbar(color);
        }
    }

    public ScrollContainer(C child) {
        children.add(child);
    }

    public ScrollContainer<C> scrollbar(Scrollbar scrollbar) {
        return this;
    }

    public ScrollContainer<C> scrollbarThiccness(int thiccness) {
        return this;
    }

    public ScrollContainer<C> scrollStep(int step) {
        this.step = step;
        return this;
    }

    public ScrollContainer<C> scrollTo(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Unbounded here; owo-lib keeps the scroll position within the content's scrollable range.
     */
    public void scroll(int steps) {
        offset += steps * step;
    }

    @Override
    public String toString() {
        return super.toString() + " scroll " + offset;
    }
}
