// Stand-in for owo-lib's container factories.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.Sizing;

/**
 * Sizings and grid dimensions are ignored; owo-lib uses them.
 */
public class UIContainers {
    public static FlowLayout verticalFlow(Sizing horizontal, Sizing vertical) {
        return new FlowLayout();
    }

    public static GridLayout grid(Sizing horizontal, Sizing vertical, int rows, int columns) {
        return new GridLayout();
    }

    public static <C extends Component> ScrollContainer<C> verticalScroll(Sizing horizontal, Sizing vertical, C child) {
        return new ScrollContainer<>(child);
    }
}
