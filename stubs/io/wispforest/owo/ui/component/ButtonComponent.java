// Stand-in for owo-lib's button: its message and the action run when it is pressed.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ButtonComponent extends Component {
    private class_2561 message;
    private final Consumer<ButtonComponent> onPress;

    public ButtonComponent(class_2561 message, Consumer<ButtonComponent> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void onPress() {
        onPress.accept(this);
    }

    @Override
    public Object shown() {
        return message;
    }
}
