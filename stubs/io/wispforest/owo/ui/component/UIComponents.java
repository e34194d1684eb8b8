// Stand-in for owo-lib's component factories.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Sizing;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Sizing arguments are dropped here; owo-lib applies them to the component.
 */
public class UIComponents {
    public static TextBoxComponent textBox(Sizing horizontal) {
        return new TextBoxComponent();
    }

    public static ButtonComponent button(class_2561 message, Consumer<ButtonComponent> onPress) {
        return new ButtonComponent(message, onPress);
    }

    public static LabelComponent label(class_2561 text) {
        return new LabelComponent().text(text);
    }

    public static BoxComponent box(Sizing horizontal, Sizing vertical) {
        return new BoxComponent();
    }
}
