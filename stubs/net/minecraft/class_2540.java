// Stand-in for the game's packet buffer: strings and booleans written to bytes and read back in the same order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private final ByteBuffer bytes;

    public class_2540(ByteBuffer bytes) {
        this.bytes = bytes;
    }

    public void method_10814(String value) {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(data.length).put(data);
    }

    public String method_19772() {
        byte[] data = new byte[bytes.getInt()];
        bytes.get(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    public void method_52964(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return bytes.get() != 0;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes.array(), bytes.position());
    }
}
