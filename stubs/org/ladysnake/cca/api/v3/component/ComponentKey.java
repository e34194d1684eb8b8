// Stand-in for Cardinal Components' key: finds its component on a world and copies it through plain values.
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * Sync copies written values straight into each player's client world with no packets, unlike
 * Cardinal Components.
 */
public record ComponentKey<C extends AutoSyncedComponent>(class_2960 id, Class<C> componentClass) {
    public C get(class_1937 world) {
        return componentClass.cast(world.components.get(this));
    }

    public void sync(class_1937 world) {
        Map<String, Object> data = write(world);
        world.players.forEach(player -> read(player.client.field_1687, data));
    }

    public Map<String, Object> write(class_1937 world) {
        Map<String, Object> data = new LinkedHashMap<>();
        get(world).writeData(new class_11372(data));
        return data;
    }

    public void read(class_1937 world, Map<String, Object> data) {
        get(world).readData(new class_11368(data));
    }
}
