// Stand-in for owo-lib's insets value.
package io.wispforest.owo.ui.core;

public record Insets(int top, int bottom, int left, int right) {
    public static Insets of(int all) {
        return new Insets(all, all, all, all);
    }

    public static Insets of(int top, int bottom, int left, int right) {
        return new Insets(top, bottom, left, right);
    }
}
