// Stand-in for brigadier's command context: the source, the parsed arguments and the input line.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments, String input) {
    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> type) {
        return type.cast(arguments.get(name));
    }

    public String getInput() {
        return input;
    }
}
