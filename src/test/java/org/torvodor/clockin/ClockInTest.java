/*
 * Runs the mod end to end: each test pipes script lines into Launcher.main with its own temporary
 * world folder and checks the text it prints. Expected lines carry [server] for console commands
 * or the player's name, and screen snapshots list components with ids, shown text, tooltips and
 * scroll offsets.
 */
package org.torvodor.clockin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class ClockInTest {
    /**
     * Kolkata's UTC+5:30 is expected to show as +5, cut to whole hours.
     */
    private static final String ALICE = "join alice Asia/Kolkata", BOB = "join bob America/New_York";

    /**
     * A fresh folder per test keeps zones saved in one test from reaching another.
     */
    @TempDir
    Path world;

    private String launch(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // No final newline is added; scripts that end without stop rely on end of input to end
        // main.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Launcher.main(new String[] {world.toString()});
        } finally {
            // Restored even when main throws, so later tests see the real console.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void consoleCommandRunsThroughTheLoadedMod() throws Exception {
        assertEquals("[server] error: No player named nobody was found\n", launch("/timezone nobody", "stop"));
    }

    @Test
    void joiningStoresTheZoneAndKeepsAStoredOne() throws Exception {
        // The second join names Paris, yet both queries print UTC+5: a stored zone is kept.
        assertEquals("[server] alice's time zone is UTC+5\n".repeat(2), launch(ALICE, BOB,
                "/timezone alice", "join alice Europe/Paris", "/timezone alice"));
    }

    @Test
    void playerAsksForAZoneAndCompletesNames() throws Exception {
        // The trailing space asks for the next word, and both names are offered, alice first.
        assertEquals("""
                [alice] bob's time zone is UTC-5
                [alice] alice bob
                """, launch(BOB, ALICE,
                "alice /timezone bob", "alice tab /timezone "));
    }

    @Test
    void offsetIsWholeHoursTowardZero() throws Exception {
        // Marquesas is UTC-9:30, truncated to -9 rather than rounded to -10; a zero offset prints
        // plain UTC.
        assertEquals("""
                [server] minus's time zone is UTC-9
                [server] zero's time zone is UTC
                """, launch("join minus Pacific/Marquesas", "join zero UTC",
                "/timezone minus", "/timezone zero"));
    }

    @Test
    void timezoneCommandOpensTheBrowserOnThePlayersClient() throws Exception {
        String printed = launch(ALICE, BOB + " the_nether", "/timezone", "alice go the_end", "alice /timezone", "alice screen");
        // Must begin with the screen, so the bare console /timezone printed nothing.
        assertTrue(printed.startsWith("[alice] TimezoneBrowserScreen\n"), printed);
        assertTrue(printed.contains("LabelComponent #timezone \"+5\" tooltip \"Difference: 0 hours\""), printed);
        // Tooltips give the gap from alice's +5: |5 - (-5)| = 10 hours, with bob in the nether.
        assertTrue(printed.contains("LabelComponent #timezone \"-5\" tooltip \"Difference: 10 hours\""), printed);
    }

    @Test
    void browserRefreshesClocksSearchesAndScrolls() throws Exception {
        // Splitting on the header gives one snapshot per alice screen, from index 1.
        String[] screens = launch(ALICE, BOB, "alice /timezone",
                "tick", "alice screen",
                "alice click format", "tick", "alice screen",
                "alice click Seconds: hidden", "tick", "alice screen",
                "alice type BO", "tick", "alice screen",
                "alice type", "tick", "alice scroll 3", "alice screen",
                "alice click Back to top", "alice screen").split("\\[alice] TimezoneBrowserScreen\n");
        assertTrue(screens[1].matches("(?s).*#clock \"\\d\\d:\\d\\d [AP]M\".*#clock \"\\d\\d:\\d\\d [AP]M\".*"), screens[1]);
        assertTrue(screens[2].matches("(?s).*#format \"Format: 24h\".*#clock \"\\d\\d:\\d\\d\".*"), screens[2]);
        assertTrue(screens[3].matches("(?s).*#clock \"\\d\\d:\\d\\d:\\d\\d\".*"), screens[3]);
        // Typed BO finds lowercase bob, so the filter ignores case.
        assertTrue(screens[4].contains("\"bob\"") && !screens[4].contains("\"alice\""), screens[4]);
        // Three scroll steps reach offset 36, so each step is 12.
        assertTrue(screens[5].contains("\"alice\"") && screens[5].contains("scroll 36"), screens[5]);
        assertTrue(screens[6].contains("scroll 0"), screens[6]);
    }

    @Test
    void zonesAreSavedAndLoadedWithTheWorld() throws Exception {
        // The first run ends with stop; the relaunch on the same folder still knows bob.
        launch(ALICE, BOB, "stop");
        assertEquals("[server] bob's time zone is UTC-5\n", launch("/timezone bob"));
    }

    @Test
    void savedUnknownZoneIsRefused() throws Exception {
        String uuid = "40f5db53-a47a-33ee-b1f6-db0e20deded4";
        // An unknown zone, keyed by a fixed UUID that usernames maps to alice.
        Files.writeString(world.resolve("overworld.json"), "{\"clockin:timezones\": {\"timezones\": {\"" + uuid + "\": \"Mars/Olympus\"},"
                + " \"usernames\": {\"" + uuid + "\": \"alice\"}}}");
        // Expects no output at all, not even the no-player error.
        assertEquals("", launch("/timezone alice"));
    }
}
