// Stand-in for the game's world: the components attached to it and, on the server, its players and server.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;

public class class_1937 {
    public final Map<ComponentKey<?>, AutoSyncedComponent> components = new LinkedHashMap<>();
    public final List<class_3222> players = new ArrayList<>();
    public MinecraftServer server;

    public class_1937() {
        WorldComponentFactoryRegistry.FACTORIES.forEach((key, factory) -> components.put(key, factory.apply(this)));
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
