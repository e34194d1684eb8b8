// Stand-in for owo-lib's flow layout: its children in order.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

public class FlowLayout extends ParentComponent {
    public FlowLayout child(Component child) {
        children.add(child);
        return this;
    }
}
