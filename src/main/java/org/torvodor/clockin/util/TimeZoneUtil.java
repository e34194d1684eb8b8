/*
 * Converts a TimeZone to its ID string and back, decoding only IDs listed by
 * TimeZone.getAvailableIDs.
 */
package org.torvodor.clockin.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.TimeZone;

public class TimeZoneUtil {
	public static final Codec<TimeZone> CODEC = Codec.STRING
			.comapFlatMap(id -> {
				// Checking first avoids getTimeZone's silent GMT fallback for unknown IDs.
				if (Arrays.asList(TimeZone.getAvailableIDs()).contains(id)) {
					return DataResult.success(TimeZone.getTimeZone(id));
				}
				return DataResult.error(() -> "Unknown TimeZone ID: " + id);
			}, TimeZone::getID);
}
