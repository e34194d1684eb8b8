// Stand-in for Cardinal Components' world factories: each world made afterwards gets their components.
package org.ladysnake.cca.api.v3.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1937;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * Every registry instance shares one static factory map, which each later world reads.
 */
public class WorldComponentFactoryRegistry {
    public static final Map<ComponentKey<?>, Function<class_1937, ? extends AutoSyncedComponent>> FACTORIES = new LinkedHashMap<>();

    public <C extends AutoSyncedComponent> void register(ComponentKey<C> key, Function<class_1937, C> factory) {
        FACTORIES.put(key, factory);
    }
}
