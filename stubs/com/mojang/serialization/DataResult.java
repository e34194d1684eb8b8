// Stand-in for DataFixerUpper's data result: a value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public record DataResult<R>(Optional<R> result, Supplier<String> message) {
    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), () -> "");
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // Holds no partial result; DFU errors may carry one.
        return new DataResult<>(Optional.empty(), message);
    }

    public <S> DataResult<S> flatMap(Function<R, DataResult<S>> next) {
        return result.map(next).orElseGet(() -> error(message));
    }
}
