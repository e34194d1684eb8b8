// Stand-in for Fabric API's client networking: receivers of server payloads, run with their client being served.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    public static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    /**
     * Holds only the client; Fabric's context also gives the player and a response sender.
     */
    public record Context(class_310 client) {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, BiConsumer<T, Context> receiver) {
        RECEIVERS.put(type, receiver);
    }

    public static void receive(class_310 client, PayloadTypeRegistry.Packet packet) {
        PayloadTypeRegistry.playS2C().deliver(packet, RECEIVERS, new Context(client.serve()));
    }
}
