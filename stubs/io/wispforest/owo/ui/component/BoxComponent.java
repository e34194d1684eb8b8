// Stand-in for owo-lib's box: a plain coloured area.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;

public class BoxComponent extends Component {
    public BoxComponent color(Color color) {
        return this;
    }
}
