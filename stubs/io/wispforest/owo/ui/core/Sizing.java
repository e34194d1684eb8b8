// Stand-in for owo-lib's sizing value.
package io.wispforest.owo.ui.core;

/**
 * The sizing method is a plain string in this stub, where owo-lib's Sizing uses an enum.
 */
public record Sizing(String method, int value) {
    public static Sizing content() {
        return new Sizing("content", 0);
    }

    public static Sizing expand() {
        return expand(100);
    }

    public static Sizing expand(int percent) {
        return new Sizing("expand", percent);
    }

    public static Sizing fill(int percent) {
        return new Sizing("fill", percent);
    }

    public static Sizing fixed(int pixels) {
        return new Sizing("fixed", pixels);
    }
}
