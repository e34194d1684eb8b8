/*
 * Sets up the mod's common side. It registers the client-to-server timezone payload and the
 * server-to-client menu payload, hooks the timezone command into command registration, and
 * installs a server receiver for timezone updates. That receiver writes the sent zone into the
 * TimezonesComponent of every server world, so whichever world a client stands in holds the same
 * table.
 */
package org.torvodor.clockin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

import org.torvodor.clockin.cca.TimezonesComponent;
import org.torvodor.clockin.command.TimezoneCommand;
import org.torvodor.clockin.packet.OpenMenuS2CPacket;
import org.torvodor.clockin.packet.SetTimeZoneC2SPacket;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockIn implements ModInitializer {
    public static String MOD_ID = "clockin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Fabric needs a payload type registered before a receiver for it is installed, which
        // happens further down.
        PayloadTypeRegistry.playC2S().register(SetTimeZoneC2SPacket.TYPE, SetTimeZoneC2SPacket.CODEC);
        // This payload goes from server to client, where ClockInClient opens the browser screen.
        PayloadTypeRegistry.playS2C().register(OpenMenuS2CPacket.TYPE, OpenMenuS2CPacket.CODEC);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                TimezoneCommand.register(dispatcher)
        );
        ServerPlayNetworking.registerGlobalReceiver(SetTimeZoneC2SPacket.TYPE, (payload, context) -> {
            // The server's world list is reached through the player's world, so without it the
            // update is dropped and logged instead of throwing.
            if (context.player().method_51469() == null) {
                LOGGER.error("Could not update timezone of player {}: Player world returned null", context.player().method_5477());
                return;
            }

            // Each world of the server keeps every zone, so every dimension lists every player.
            for (class_1937 world : context.player().method_51469().method_8503().method_3738()) {
                TimezonesComponent timezones = TimezonesComponent.KEY.get(world);

                // With allowOverwrite false only a missing entry is filled. The join packet from
                // ClockInClient sends false, so rejoining keeps a zone already stored, while a
                // payload with true always replaces it.
                if (payload.allowOverwrite() || timezones.getPlayerTimezone(context.player()) == null) {
                    timezones.setPlayerTimezone(context.player(), payload.timezone());
                    LOGGER.info("Updated timezone of player {} to {}", context.player().method_5477(), payload.timezone().getDisplayName());
                }
            }
        });
    }

    /**
     * Builds an identifier in the mod's namespace; for example, id("timezones") gives the key
     * TimezonesComponent registers under.
     */
    public static class_2960 id(String key) {
        //noinspection ConstantConditions
        return class_2960.method_60655(MOD_ID, key);
    }
}
