// Stand-in for brigadier's string argument: one word of the input, as it stands.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
