// Stand-in for the game's command source: the console (no player) or a player, answering on standard output.
package net.minecraft;

public record class_2168(String name, class_1937 world, class_3222 player) {
    public class_1937 method_9225() {
        return world;
    }

    public boolean method_43737() {
        return player != null;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_45068(class_2561 message) {
        System.out.println("[" + name + "] " + message);
    }

    public void method_9213(class_2561 message) {
        System.out.println("[" + name + "] error: " + message);
    }
}
