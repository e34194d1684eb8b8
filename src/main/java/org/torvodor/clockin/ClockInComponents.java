/*
 * Tells the component library to attach a new TimezonesComponent, built from its own world, to
 * each world under KEY.
 */
package org.torvodor.clockin;

import org.torvodor.clockin.cca.TimezonesComponent;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public class ClockInComponents implements WorldComponentInitializer {
    @Override
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
        registry.register(TimezonesComponent.KEY, TimezonesComponent::new);
    }
}
