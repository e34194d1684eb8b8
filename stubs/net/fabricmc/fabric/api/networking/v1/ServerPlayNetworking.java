// Stand-in for Fabric API's server networking: receivers of client payloads, and payloads sent to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public record Context(class_3222 player) {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, BiConsumer<T, Context> receiver) {
        RECEIVERS.put(type, receiver);
    }

    public static void send(class_3222 player, class_8710 payload) {
        // Runs the client's receiver within this call; Fabric sends the payload over the
        // connection.
        ClientPlayNetworking.receive(player.client, PayloadTypeRegistry.playS2C().encode(payload));
    }
}
