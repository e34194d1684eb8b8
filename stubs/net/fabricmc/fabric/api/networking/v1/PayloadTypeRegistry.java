// Stand-in for Fabric API's payload types: one codec per type and direction; payloads cross as bytes.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_9129, ? extends class_8710>> codecs = new HashMap<>();

    public record Packet(class_8710.class_9154<?> type, byte[] bytes) {}

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<class_9129, T> codec) {
        // A repeated type overwrites here; Fabric throws IllegalArgumentException.
        codecs.put(type, codec);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> Packet encode(T payload) {
        // Fixed 65536-byte buffer; the game writes payloads to a growable Netty buffer.
        class_9129 buf = new class_9129(ByteBuffer.allocate(1 << 16));
        ((class_9139<class_9129, T>) codecs.get(payload.method_56479())).encoder().accept(buf, payload);
        return new Packet(payload.method_56479(), buf.toByteArray());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <C> void deliver(Packet packet, Map<class_8710.class_9154<?>, BiConsumer<?, C>> receivers, C context) {
        class_8710 payload = codecs.get(packet.type()).decoder().apply(new class_9129(ByteBuffer.wrap(packet.bytes())));
        ((BiConsumer) receivers.get(packet.type())).accept(payload, context);
    }
}
