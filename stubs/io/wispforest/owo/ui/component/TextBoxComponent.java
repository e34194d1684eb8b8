// Stand-in for owo-lib's text box: its text, its placeholder, and listeners told of each change.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public class TextBoxComponent extends Component {
    private final List<Consumer<String>> listeners = new ArrayList<>();
    private String text = "";
    private class_2561 placeholder;

    /**
     * Here OnChanged is the subscriber; in owo-lib it is the listener, reached through an
     * EventSource.
     */
    public interface OnChanged {
        void subscribe(Consumer<String> listener);
    }

    public void method_1880(int maxLength) {}

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public OnChanged onChanged() {
        return listeners::add;
    }

    public void text(String text) {
        this.text = text;
        listeners.forEach(listener -> listener.accept(text));
    }

    @Override
    public Object shown() {
        return text.isEmpty() ? placeholder : text;
    }
}
