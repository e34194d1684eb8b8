// Stand-in for owo-lib's UI component: an id, a tooltip and the text it shows; nothing is drawn or laid out.
package io.wispforest.owo.ui.core;

import java.util.stream.Stream;

import net.minecraft.class_2561;

public abstract class Component {
    public String id;
    private class_2561 tooltip;

    public Component id(String id) {
        this.id = id;
        return this;
    }

    public Component tooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public Component margins(Insets margins) {
        return this;
    }

    public Object shown() {
        return null;
    }

    public Stream<Component> descendants() {
        return Stream.of(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (id == null ? "" : " #" + id) + (shown() == null ? "" : " \"" + shown() + "\"")
                + (tooltip == null ? "" : " tooltip \"" + tooltip + "\"");
    }
}
