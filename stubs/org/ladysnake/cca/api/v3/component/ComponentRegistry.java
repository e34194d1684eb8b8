// Stand-in for Cardinal Components' registry: one key per component id.
package org.ladysnake.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * A reused id gives the first key whatever the class, where Cardinal Components throws.
 */
public class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends AutoSyncedComponent> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, key -> new ComponentKey<>(id, componentClass));
    }
}
