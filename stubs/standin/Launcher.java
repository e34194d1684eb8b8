// Stand-in for the Fabric loader, the game server and its clients, driven by lines on standard input.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.TextBoxComponent;
import io.wispforest.owo.ui.container.ScrollContainer;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

/**
 * Reads fabric.mod.json, runs its cardinal-components, main and client entrypoints in that order,
 * and loads three worlds from JSON files in the world folder. It then treats each input line as a
 * console command, a player's command, join, go, tick or a screen action until stop or end of
 * input, and finally saves every world's components back.
 */
public class Launcher {
    private static final Gson GSON = new Gson();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final MinecraftServer server = new MinecraftServer();

    public static void main(String[] args) throws Exception {
        new Launcher().run(Path.of(args.length > 0 ? args[0] : "run"), new BufferedReader(new InputStreamReader(System.in, UTF_8)));
    }

    @SuppressWarnings("unchecked")
    private void run(Path worldFolder, BufferedReader in) throws Exception {
        CommandRegistrationCallback.EVENT.listeners.clear();
        ClientPlayConnectionEvents.JOIN.listeners.clear();
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        class_2561.LANG.putAll(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
        // Factories must be registered before the worlds below are built, since each world takes
        // its components when constructed.
        entrypoints(mod, "cardinal-components", (WorldComponentInitializer initializer) -> initializer.registerWorldComponentFactories(new WorldComponentFactoryRegistry()));
        entrypoints(mod, "main", ModInitializer::onInitialize);
        entrypoints(mod, "client", ClientModInitializer::onInitializeClient);

        for (String dimension : new String[] {"overworld", "the_nether", "the_end"}) {
            class_1937 world = new class_1937();
            world.server = server;
            server.worlds.put(dimension, world);
            Path saved = worldFolder.resolve(dimension + ".json");
            Map<String, Map<String, Object>> components = Files.exists(saved) ? GSON.fromJson(Files.readString(saved), Map.class) : Map.of();
            world.components.keySet().forEach(key -> key.read(world, components.getOrDefault(key.id().toString(), Map.of())));
        }
        // Listeners get null for the registry access and environment, which Fabric fills in.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));

        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                handle(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }

        Files.createDirectories(worldFolder);
        for (var world : server.worlds.entrySet()) {
            Map<String, Object> components = new LinkedHashMap<>();
            world.getValue().components.keySet().forEach(key -> components.put(key.id().toString(), key.write(world.getValue())));
            Files.writeString(worldFolder.resolve(world.getKey() + ".json"), GSON.toJson(components));
        }
    }

    private void handle(String line) {
        if (line.startsWith("/")) {
            execute(line.substring(1), new class_2168("server", server.worlds.get("overworld"), null));
            return;
        }
        String[] words = line.split(" ", 3);
        String rest = words.length > 2 ? words[2] : "";
        if (words[0].equals("join")) {
            String[] zone = (rest + " overworld").split(" ");
            join(words[1], zone[0], server.worlds.get(zone[1]));
        } else if (words[0].equals("tick")) {
            players.values().stream().map(player -> player.client.serve()).filter(client -> client.screen != null)
                    .forEach(client -> client.screen.method_25393());
        } else {
            class_3222 player = players.get(words[0]);
            if (player == null) throw new IllegalArgumentException(words[0] + " is not on the server");
            class_2168 source = new class_2168(words[0], player.method_51469(), player);
            if (words[1].startsWith("/")) {
                execute(line.substring(words[0].length() + 2), source);
            } else if (words[1].equals("tab")) {
                System.out.println("[" + words[0] + "] " + String.join(" ", dispatcher.getCompletionSuggestions(rest.substring(1), source).list()));
            } else if (words[1].equals("go")) {
                enter(words[0], player.client, server.worlds.get(rest));
            } else {
                screen(words[0], player.client.serve(), words[1], rest);
            }
        }
    }

    private void execute(String command, class_2168 source) {
        try {
            dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    /** A client for NAME connects (again, if NAME is on) to WORLD and reports ZONE as its system zone. */
    private void join(String name, String zone, class_1937 world) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8)), name);
        class_310 client = new class_310(profile).serve();
        class_3222 player = enter(name, client, world);
        TimeZone system = TimeZone.getDefault();
        // The swap lasts only while join listeners run and is undone right after, so later lines
        // run in the launcher's own zone.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, new PacketSender(player), client));
        TimeZone.setDefault(system);
    }

    /** NAME moves to WORLD, whose components the client gets in a new world. */
    private class_3222 enter(String name, class_310 client, class_1937 world) {
        class_3222 player = new class_3222(client.field_1724.method_7334(), world, client);
        class_3222 left = players.put(name, player);
        if (left != null) left.method_51469().players.remove(left);
        world.players.add(player);
        client.field_1687 = new class_1937();
        world.components.keySet().forEach(key -> key.read(client.field_1687, key.write(world)));
        return player;
    }

    private void screen(String name, class_310 client, String action, String argument) {
        if (!(client.screen instanceof BaseOwoScreen<?> screen)) throw new IllegalStateException("no screen is open");
        ParentComponent root = screen.uiAdapter.rootComponent();
        switch (action) {
            case "screen" -> {
                System.out.println("[" + name + "] " + screen.getClass().getSimpleName());
                print(root, "  ");
            }
            case "type" -> find(root, TextBoxComponent.class, box -> true).text(argument);
            case "click" -> find(root, ButtonComponent.class, button -> argument.equals(button.id) || argument.equals(String.valueOf(button.shown()))).onPress();
            case "scroll" -> find(root, ScrollContainer.class, scroll -> true).scroll(Integer.parseInt(argument));
            default -> throw new IllegalArgumentException("unknown line: " + action);
        }
    }

    private static void print(Component component, String indent) {
        System.out.println(indent + component);
        if (component instanceof ParentComponent parent) parent.children.forEach(child -> print(child, indent + "  "));
    }

    private static <T extends Component> T find(ParentComponent root, Class<T> type, Predicate<T> test) {
        return root.descendants().filter(type::isInstance).map(type::cast).filter(test).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such " + type.getSimpleName()));
    }

    private static <T> T read(String resource, Class<T> type) throws IOException {
        try (var reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void entrypoints(JsonObject mod, String name, Consumer<T> run) throws ReflectiveOperationException {
        for (JsonElement type : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
            // Each entrypoint is taken as a class name and built with its public no-argument
            // constructor; Fabric's method and field references are not handled.
            run.accept((T) Class.forName(type.getAsString()).getConstructor().newInstance());
        }
    }
}
