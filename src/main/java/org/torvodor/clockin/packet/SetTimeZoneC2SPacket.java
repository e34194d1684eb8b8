/*
 * Carries a TimeZone and an allowOverwrite flag, encoded as the zone's ID string followed by a
 * boolean.
 */
package org.torvodor.clockin.packet;

import java.util.TimeZone;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.torvodor.clockin.ClockIn;
import org.jetbrains.annotations.NotNull;

public record SetTimeZoneC2SPacket(TimeZone timezone, boolean allowOverwrite) implements class_8710 {
	public static final class_2960 ID = ClockIn.id("set_timezone");

	public static final class_8710.class_9154<SetTimeZoneC2SPacket> TYPE = new class_8710.class_9154<>(ID);

	public static final class_9139<class_9129, SetTimeZoneC2SPacket> CODEC = class_9139.method_56437(SetTimeZoneC2SPacket::write, SetTimeZoneC2SPacket::read);

	/**
	 * TimeZone.getTimeZone falls back to GMT for an unrecognized ID, so a bad string decodes as
	 * GMT instead of failing.
	 */
	public SetTimeZoneC2SPacket(String timezone, boolean allowOverwrite) {
		this(TimeZone.getTimeZone(timezone), allowOverwrite);
	}

	public static void write(class_2540 buf, SetTimeZoneC2SPacket packet) {
		buf.method_10814(packet.timezone.getID());
		buf.method_52964(packet.allowOverwrite);
	}

	public static SetTimeZoneC2SPacket read(class_2540 buf) {
		// Java evaluates arguments left to right, so the string is read before the boolean,
		// matching the order in write.
		return new SetTimeZoneC2SPacket(buf.method_19772(), buf.readBoolean());
	}

	@Override
	public class_8710.@NotNull class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
