// Stand-in for the game server: its worlds, one per dimension, by name.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;

public class MinecraftServer {
    public final Map<String, class_1937> worlds = new LinkedHashMap<>();

    public Iterable<class_1937> method_3738() {
        return worlds.values();
    }
}
