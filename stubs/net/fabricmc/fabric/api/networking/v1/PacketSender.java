// Stand-in for Fabric API's packet sender: a client's connection to the server.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public record PacketSender(class_3222 player) {
    public PayloadTypeRegistry.Packet createPacket(class_8710 payload) {
        return PayloadTypeRegistry.playC2S().encode(payload);
    }

    public void sendPacket(PayloadTypeRegistry.Packet packet) {
        PayloadTypeRegistry.playC2S().deliver(packet, ServerPlayNetworking.RECEIVERS, new ServerPlayNetworking.Context(player));
    }
}
