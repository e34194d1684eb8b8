// Stand-in for owo-lib's color value.
package io.wispforest.owo.ui.core;

public record Color(int argb) {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public static Color ofArgb(int argb) {
        return new Color(argb);
    }
}
