// Stand-in for the game's packet buffer that play payloads are coded with.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuffer bytes) {
        super(bytes);
    }
}
