// Stand-in for Cardinal Components' `cardinal-components` entrypoint for world components.
package org.ladysnake.cca.api.v3.world;

public interface WorldComponentInitializer {
    void registerWorldComponentFactories(WorldComponentFactoryRegistry registry);
}
