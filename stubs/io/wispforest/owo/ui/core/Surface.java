// Stand-in for owo-lib's surface value.
package io.wispforest.owo.ui.core;

/**
 * Draws nothing, unlike owo-lib surfaces.
 */
public record Surface(String kind, int color) {
    public static final Surface VANILLA_TRANSLUCENT = new Surface("vanilla_translucent", 0);

    public static Surface outline(int color) {
        return new Surface("outline", color);
    }
}
