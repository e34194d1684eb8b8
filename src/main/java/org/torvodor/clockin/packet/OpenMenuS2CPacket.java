/*
 * An empty payload: write puts no bytes and read consumes none, so only its TYPE, built from the
 * "open_menu" ID, tells it apart. TimezoneCommand sends it from the bare command.
 */
package org.torvodor.clockin.packet;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.torvodor.clockin.ClockIn;
import org.jetbrains.annotations.NotNull;

public record OpenMenuS2CPacket() implements class_8710 {
	public static final class_2960 ID = ClockIn.id("open_menu");

	public static final class_8710.class_9154<OpenMenuS2CPacket> TYPE = new class_8710.class_9154<>(ID);

	public static final class_9139<class_9129, OpenMenuS2CPacket> CODEC = class_9139.method_56437(OpenMenuS2CPacket::write, OpenMenuS2CPacket::read);

	public static void write(class_2540 buf, OpenMenuS2CPacket packet) {}
	public static OpenMenuS2CPacket read(class_2540 buf) { return new OpenMenuS2CPacket(); }

	/**
	 * Returns the shared TYPE, so every instance reports the "open_menu" ID.
	 */
	@Override
	public class_8710.@NotNull class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
