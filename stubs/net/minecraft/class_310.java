// Stand-in for the game client: its world, its player and its open screen; method_1551() is the client being served.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_310 {
    private static class_310 served;
    public class_1937 field_1687 = new class_1937();
    public final class_1657 field_1724;
    public class_437 screen;

    public class_310(GameProfile profile) {
        field_1724 = new class_1657(profile);
    }

    public static class_310 method_1551() {
        return served;
    }

    public class_310 serve() {
        served = this;
        return this;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        screen.init();
    }
}
