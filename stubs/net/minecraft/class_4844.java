// Stand-in for the game's UUID helpers: field_40825 codes a UUID as its string form.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.UUID;

public class class_4844 {
    public static final Codec<UUID> field_40825 = Codec.STRING.comapFlatMap(id -> {
        try {
            return DataResult.success(UUID.fromString(id));
        } catch (IllegalArgumentException e) {
            return DataResult.error(e::getMessage);
        }
    }, UUID::toString);
}
