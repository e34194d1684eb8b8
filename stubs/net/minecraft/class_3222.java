// Stand-in for the game's server-side player: its world and the client it plays on.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    private final class_1937 world;
    public final class_310 client;

    public class_3222(GameProfile profile, class_1937 world, class_310 client) {
        super(profile);
        this.world = world;
        this.client = client;
    }

    public class_1937 method_51469() {
        return world;
    }
}
