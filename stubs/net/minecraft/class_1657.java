// Stand-in for the game's player entity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Keeps only a game profile, unlike the game's player.
 */
public class class_1657 {
    private final GameProfile profile;

    public class_1657(GameProfile profile) {
        this.profile = profile;
    }

    public UUID method_5667() {
        return profile.id();
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.name());
    }
}
