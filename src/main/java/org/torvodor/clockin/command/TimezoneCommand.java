/*
 * Registers the "timezone" command. With no argument it sends an OpenMenuS2CPacket to the source.
 * With a username it reports that player's stored timezone as a whole-hour offset. Both the lookup
 * and the username suggestions read TimezonesComponent from the source's method_9225 value on each
 * call.
 */
package org.torvodor.clockin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.time.Duration;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.torvodor.clockin.cca.TimezonesComponent;
import org.torvodor.clockin.packet.OpenMenuS2CPacket;

public class TimezoneCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("timezone")
				.executes(TimezoneCommand::openMenu)
				.then(class_2170.method_9244("username", StringArgumentType.string())
						.suggests((commandContext, suggestionsBuilder) -> {
							// With no method_9225 value there is no component to read, so the
							// suggestions stay empty.
							if (commandContext.getSource().method_9225() == null) {
								return suggestionsBuilder.buildFuture();
							}

							TimezonesComponent timezones = TimezonesComponent.KEY.get(commandContext.getSource().method_9225());
							timezones.getAllUsernames().stream()
									.sorted()
									.forEach(suggestionsBuilder::suggest);

							return suggestionsBuilder.buildFuture();
						})
						.executes(TimezoneCommand::getTimezoneOf)
				)
		);
	}

	private static int getTimezoneOf(CommandContext<class_2168> ctx) {
		TimezonesComponent timezones = TimezonesComponent.KEY.get(ctx.getSource().method_9225());

		// A null UUID means the name is unknown, so an error is sent. A known UUID with no stored
		// zone sends nothing but still returns 1.
		UUID uuid = timezones.getUuidOf(ctx.getArgument("username", String.class));
		if (uuid != null) {
			TimeZone timezone = timezones.getPlayerTimezone(uuid);
			if (timezone != null) {
				// getRawOffset ignores daylight saving, and toHours truncates toward zero. So
				// -3:30 (-12600000 ms) gives "-3", +5:30 gives "+5", and a zero offset leaves the
				// string empty with no sign.
				long hours = Duration.ofMillis(timezone.getRawOffset()).toHours();
				String offset = "";
				if (hours > 0) {
					offset = "+" + hours;
				} else if (hours < 0) {
					// the negative value already carries its sign
					offset = String.valueOf(hours);
				}

				ctx.getSource().method_45068(class_2561.method_43469("command.timezone.timezone_of", ctx.getArgument("username", String.class), offset));
			}
		} else {
			ctx.getSource().method_9213(class_2561.method_43469("command.timezone.player_not_found", ctx.getArgument("username", String.class)));
		}

		return 1;
	}

	private static int openMenu(CommandContext<class_2168> ctx) {
		// Returns 0 without sending anything when method_43737 is false; otherwise a null
		// method_44023 makes requireNonNull throw.
		if (!ctx.getSource().method_43737()) {
			return 0;
		}

		ServerPlayNetworking.send(Objects.requireNonNull(ctx.getSource().method_44023()), new OpenMenuS2CPacket());
		return 1;
	}
}
