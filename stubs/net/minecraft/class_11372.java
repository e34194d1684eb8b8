// Stand-in for the game's write view: values encoded with a codec and stored by key.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

public record class_11372(Map<String, Object> values) {
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        values.put(key, codec.encode(value));
    }
}
