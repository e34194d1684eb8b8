// Stand-in for owo-lib's label: the text it shows.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

import net.minecraft.class_2561;

public class LabelComponent extends Component {
    private class_2561 text;

    public LabelComponent text(class_2561 text) {
        this.text = text;
        return this;
    }

    @Override
    public Object shown() {
        return text;
    }
}
