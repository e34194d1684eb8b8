// Stand-in for the game's read view: saved plain values by key, decoded with a codec.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public record class_11368(Map<String, Object> values) {
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable(values.get(key)).flatMap(value -> codec.decode(value).result());
    }
}
