// Stand-in for owo-lib's UI adapter: holds a screen's root component.
package io.wispforest.owo.ui.core;

import java.util.function.BiFunction;

import net.minecraft.class_437;

public record OwoUIAdapter<R extends ParentComponent>(R rootComponent) {
    public static <R extends ParentComponent> OwoUIAdapter<R> create(class_437 screen, BiFunction<Sizing, Sizing, R> rootComponentMaker) {
        return new OwoUIAdapter<>(rootComponentMaker.apply(Sizing.fill(100), Sizing.fill(100)));
    }
}
