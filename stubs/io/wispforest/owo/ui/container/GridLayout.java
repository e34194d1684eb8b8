// Stand-in for owo-lib's grid layout: its children in the order their cells were filled.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

public class GridLayout extends ParentComponent {
    public GridLayout child(Component child, int row, int column) {
        children.add(child);
        return this;
    }
}
