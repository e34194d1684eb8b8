/*
 * Keeps each player's time zone and name per world, both keyed by UUID, and syncs them to clients.
 * setPlayerTimezone fills both maps and pushes a sync; the getters read them, and the username map
 * doubles as the list of known players. readData and writeData store both maps as UUID-keyed codec
 * maps under "timezones" and "usernames".
 */
package org.torvodor.clockin.cca;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_4844;

import org.torvodor.clockin.ClockIn;
import org.torvodor.clockin.util.TimeZoneUtil;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class TimezonesComponent implements AutoSyncedComponent {
    public static final ComponentKey<TimezonesComponent> KEY = ComponentRegistry.getOrCreate(ClockIn.id("timezones"), TimezonesComponent.class);
    /**
     * Held only so sync can name which world's component to send.
     */
    private final class_1937 world;

    private Object2ObjectOpenHashMap<UUID, String> usernames = new Object2ObjectOpenHashMap<>();
    private Object2ObjectOpenHashMap<UUID, TimeZone> timezones = new Object2ObjectOpenHashMap<>();

    public TimezonesComponent(class_1937 world) {
        this.world = world;
    }

    /**
     * Both maps are written together, so a UUID added here always has both a zone and a name;
     * setting it again replaces both and syncs again.
     */
    public void setPlayerTimezone(class_1657 player, TimeZone timezone) {
        timezones.put(player.method_5667(), timezone);
        usernames.put(player.method_5667(), player.method_7334().name());
        sync();
    }

    public TimeZone getPlayerTimezone(class_1657 player) {
        return timezones.getOrDefault(player.method_5667(), null);
    }

    public TimeZone getPlayerTimezone(UUID uuid) {
        return timezones.getOrDefault(uuid, null);
    }

    public String getUsernameOf(UUID uuid) {
        return usernames.getOrDefault(uuid, null);
    }

    /**
     * Returns a snapshot in hash-map order, which is neither insertion nor name order.
     */
    public List<String> getAllUsernames() {
        return usernames.values().stream().toList();
    }

    public List<UUID> getAllUUIDs() {
        return usernames.keySet().stream().toList();
    }

    /**
     * Scans linearly for an exact, case-sensitive match. If two UUIDs share a name, whichever the
     * map yields first wins; no match gives null.
     */
    public UUID getUuidOf(String username) {
        return usernames.entrySet().stream().filter(entry -> Objects.equals(entry.getValue(), username)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public void sync() {
        KEY.sync(world);
    }

    @Override
    public void readData(class_11368 tag) {
        // Replaces both maps wholesale, so a missing key yields an empty map rather than keeping
        // earlier entries.
        timezones = new Object2ObjectOpenHashMap<>(tag.method_71426("timezones", Codec.unboundedMap(class_4844.field_40825, TimeZoneUtil.CODEC)).orElse(new HashMap<>()));
        usernames = new Object2ObjectOpenHashMap<>(tag.method_71426("usernames", Codec.unboundedMap(class_4844.field_40825, Codec.STRING)).orElse(new HashMap<>()));
    }

    @Override
    public void writeData(class_11372 tag) {
        tag.method_71468("timezones", Codec.unboundedMap(class_4844.field_40825, TimeZoneUtil.CODEC), timezones);
        tag.method_71468("usernames", Codec.unboundedMap(class_4844.field_40825, Codec.STRING), usernames);
    }
}
