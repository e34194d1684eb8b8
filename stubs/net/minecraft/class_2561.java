// Stand-in for the game's chat text: a literal, or a translation key shown through the lang files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String literal, String key, Object... args) {
    public static final Map<String, String> LANG = new HashMap<>();

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    @Override
    public String toString() {
        return literal != null ? literal : String.format(LANG.getOrDefault(key, key), args);
    }
}
