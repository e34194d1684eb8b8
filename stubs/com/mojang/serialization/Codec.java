// Stand-in for DataFixerUpper's codec: encodes values to plain strings and maps, and decodes them back.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, DataResult<A>> decoder) {
    public static final Codec<String> STRING = new Codec<>(value -> value,
            value -> value instanceof String string ? DataResult.success(string) : DataResult.error(() -> "Not a string: " + value));

    /**
     * Returns the raw value and cannot fail; DFU's encode takes DynamicOps and a prefix and
     * returns a DataResult.
     */
    public Object encode(A value) {
        return encoder.apply(value);
    }

    /**
     * DFU's decode takes DynamicOps and returns a DataResult of a Pair.
     */
    public DataResult<A> decode(Object value) {
        return decoder.apply(value);
    }

    public <S> Codec<S> comapFlatMap(Function<A, DataResult<S>> to, Function<S, A> from) {
        return new Codec<>(value -> encode(from.apply(value)), value -> decode(value).flatMap(to));
    }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(map -> {
            Map<Object, Object> encoded = new LinkedHashMap<>();
            map.forEach((key, value) -> encoded.put(keys.encode(key), values.encode(value)));
            return encoded;
        }, value -> {
            if (!(value instanceof Map<?, ?> map)) return DataResult.error(() -> "Not a map: " + value);
            Map<K, V> decoded = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Optional<K> key = keys.decode(entry.getKey()).result();
                Optional<V> entryValue = values.decode(entry.getValue()).result();
                if (key.isEmpty() || entryValue.isEmpty()) return DataResult.error(() -> "Undecodable entry: " + entry);
                decoded.put(key.get(), entryValue.get());
            }
            return DataResult.success(decoded);
        });
    }
}
