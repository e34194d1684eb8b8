/*
 * Client entry point. On joining a server it reports the JVM default time zone without overwrite,
 * and when the server sends the open-menu payload it shows TimezoneBrowserScreen. Its static flags
 * hold the clock display settings that the screen's buttons flip and read.
 */
package org.torvodor.clockin.client;

import java.util.TimeZone;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

import org.torvodor.clockin.client.screen.TimezoneBrowserScreen;
import org.torvodor.clockin.packet.OpenMenuS2CPacket;
import org.torvodor.clockin.packet.SetTimeZoneC2SPacket;

@Environment(EnvType.CLIENT)
public class ClockInClient implements ClientModInitializer {
    /**
     * Static, so a choice made on the screen lasts across reopenings for the rest of the session.
     */
    public static boolean twelveHourFormat = true;
    public static boolean showSeconds = false;

    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // With no local player there is nothing to report, so no packet is sent.
            if (client.field_1724 == null) return;

            sender.sendPacket(sender.createPacket(new SetTimeZoneC2SPacket(TimeZone.getDefault(), false)));
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenMenuS2CPacket.TYPE, (payload, context) -> {
            class_310.method_1551().method_1507(new TimezoneBrowserScreen());
        });
    }
}
