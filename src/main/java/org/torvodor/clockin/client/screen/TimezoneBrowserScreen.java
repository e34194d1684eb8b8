/*
 * Shows a searchable, scrolling list of every player in the client world's TimezonesComponent, one
 * row per UUID with name, whole-hour offset and a clock. build lays out the search box, two
 * toggles for the ClockInClient flags and the first rows, and remembers the flow and the UUIDs it
 * drew. The update override narrows the current UUIDs by the search text and compares them with
 * lastUUIDs. New UUIDs get appended rows, known ones get their clock relabelled in the chosen
 * format, and filtered-out ones are removed. Rows are found by id: the UUID string, with spacers
 * using the UUID plus "_spacer".
 */
package org.torvodor.clockin.client.screen;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.BoxComponent;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.component.TextBoxComponent;
import io.wispforest.owo.ui.component.UIComponents;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.container.GridLayout;
import io.wispforest.owo.ui.container.ScrollContainer;
import io.wispforest.owo.ui.container.UIContainers;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.sql.Time;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.torvodor.clockin.ClockIn;
import org.torvodor.clockin.cca.TimezonesComponent;
import org.torvodor.clockin.client.ClockInClient;
import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class TimezoneBrowserScreen extends BaseOwoScreen<FlowLayout> {

    FlowLayout root;
    FlowLayout browserFlow;
    TextBoxComponent search;
    GridLayout buttons;
    /**
     * The UUIDs drawn by the last build or refresh; the refresh treats any UUID missing here as
     * needing a new row.
     */
    List<UUID> lastUUIDs;

    /**
     * Mirrors the text box. An empty string means no filter.
     */
    String searchText = "";

    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, UIContainers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout root) {
        root.alignment(HorizontalAlignment.CENTER, VerticalAlignment.TOP);

        FlowLayout searchFlow = UIContainers.verticalFlow(Sizing.expand(), Sizing.content());
        searchFlow.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
        searchFlow.padding(Insets.of(10, 0, 0, 0));

        search = UIComponents.textBox(Sizing.expand(90));
        search.method_1880(1000);
        search.method_47404(class_2561.method_43471("screen.timezones.search"));
        // Only the text is recorded here; the filtering itself happens in the refresh.
        search.onChanged().subscribe(value -> searchText = value);
        searchFlow.child(search);
        root.child(searchFlow);

        // A one-row, two-column grid: the format toggle goes in column 0 and the seconds toggle in
        // column 1.
        buttons = UIContainers.grid(Sizing.expand(), Sizing.content(), 1, 2);
        buttons.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
        buttons.padding(Insets.of(8, 0, 0, 0));
        // The label follows the flag at build time, and each press flips the shared flag and
        // relabels. The refresh reads the new value when it next formats the clocks.
        buttons.child(UIComponents.button(ClockInClient.twelveHourFormat ? class_2561.method_43471("screen.timezones.button.format.12h") : class_2561.method_43471("screen.timezones.button.format.24h"), button -> {
                    ClockInClient.twelveHourFormat = !ClockInClient.twelveHourFormat;
                    button.method_25355(ClockInClient.twelveHourFormat ? class_2561.method_43471("screen.timezones.button.format.12h") : class_2561.method_43471("screen.timezones.button.format.24h"));
                }).id("format"),
                0, 0
        );
        buttons.child(UIComponents.button(ClockInClient.showSeconds ? class_2561.method_43471("screen.timezones.button.seconds.shown") : class_2561.method_43471("screen.timezones.button.seconds.hidden"), button -> {
                    ClockInClient.showSeconds = !ClockInClient.showSeconds;
                    button.method_25355(ClockInClient.showSeconds ? class_2561.method_43471("screen.timezones.button.seconds.shown") : class_2561.method_43471("screen.timezones.button.seconds.hidden"));
                }).id("show_seconds"),
                0, 1
        );
        root.child(buttons);

        FlowLayout flow = UIContainers.verticalFlow(Sizing.expand(), Sizing.content());
        flow.alignment(HorizontalAlignment.CENTER, VerticalAlignment.TOP);

        // Returning here leaves browserFlow null, which makes every refresh skip its work.
        if (class_310.method_1551().field_1687 == null) return;

        TimezonesComponent timezones = TimezonesComponent.KEY.get(class_310.method_1551().field_1687);
        if (class_310.method_1551().field_1724 == null) return;
        TimeZone clientTimezone = timezones.getPlayerTimezone(class_310.method_1551().field_1724.method_5667());
        // getRawOffset is the standard offset and leaves out daylight saving.
        Duration clientOffset = Duration.ofMillis(clientTimezone.getRawOffset());

        // Set to the same list the loop draws, so the first refresh finds no new UUIDs and only
        // updates clocks.
        lastUUIDs = timezones.getAllUUIDs();
        for (UUID uuid : timezones.getAllUUIDs()) {
            GridLayout entryLayout = UIContainers.grid(Sizing.expand(), Sizing.content(), 1, 3);
            entryLayout.surface(Surface.outline(0x33FFFFFF));
            entryLayout.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
            entryLayout.padding(Insets.of(5));
            // Every row but the first moves up one pixel, so the outlines of neighbouring rows
            // overlap into a single line.
            if (!uuid.equals(timezones.getAllUUIDs().getFirst())) entryLayout.margins(Insets.of(-1, 0, 0, 0));

            entryLayout.child(UIComponents.label(class_2561.method_43470(timezones.getUsernameOf(uuid)))
                    .tooltip(class_2561.method_43470(uuid.toString())).id("username"),
                    0, 0
            );


            // For example, a raw offset of -18,000,000 ms gives -5 hours and the label "-5". Zero
            // gives an empty label, and +5:30 truncates to "+5".
            Duration playerOffset = Duration.ofMillis(timezones.getPlayerTimezone(uuid).getRawOffset());
            long hours = playerOffset.toHours();
            String offset = "";
            if (hours > 0) {
                offset = "+" + hours;
            } else if (hours < 0) {
                offset = "-" + Math.abs(hours);
            }

            // For example, a client at +1 and a player at -5 give 3,600,000 - (-18,000,000) ms,
            // which is 6 hours. The value is positive when the client is ahead.
            long difference = Duration.ofMillis(clientOffset.toMillis() - playerOffset.toMillis()).toHours();

            entryLayout.child(UIComponents.label(class_2561.method_43470(offset))
                        .tooltip(class_2561.method_43469("screen.timezones.difference", difference)).id("timezone"),
                    0, 1
            );

            // This first text is java.sql.Time's 24-hour HH:mm:ss form; the refresh replaces it
            // with the selected format.
            entryLayout.child(UIComponents.label(class_2561.method_43470(String.valueOf(Time.valueOf(LocalTime.now(timezones.getPlayerTimezone(uuid).toZoneId())))))
                            .id("clock"),
                    0, 2
            );
            // The UUID string id is what the refresh's childById lookups search for.
            flow.child(entryLayout.id(uuid.toString()));
        }

        ScrollContainer<FlowLayout> browser = UIContainers.verticalScroll(Sizing.expand(90), Sizing.expand(), flow)
                .scrollbar(ScrollContainer.Scrollbar.flat(Color.WHITE))
                .scrollbarThiccness(1)
                .scrollStep(12);

        // The button is added after the initial rows, so rows the refresh appends later come after
        // it.
        flow.child(UIComponents.button(class_2561.method_43471("screen.timezones.button.back_to_top"), button -> browser.scrollTo(0)).margins(Insets.of(10, 10, 10, 10)));

        browser.margins(Insets.of(10, 80, 0, 0));
        browser.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
        browser.surface(Surface.outline(0x33FFFFFF));
        root.child(browser.id("browser"));
        root.surface(Surface.VANILLA_TRANSLUCENT);

        // Both are kept for the refresh, which rebuilds nothing and edits this flow in place.
        this.root = root;
        this.browserFlow = flow;
    }

    @Override
    public void method_25393() {
        if (class_310.method_1551().field_1687 == null) return;
        if (browserFlow == null) return;

        TimezonesComponent timezones = TimezonesComponent.KEY.get(class_310.method_1551().field_1687);

        if (class_310.method_1551().field_1724 == null) return;
        TimeZone clientTimezone = timezones.getPlayerTimezone(class_310.method_1551().field_1724.method_5667());
        Duration clientOffset = Duration.ofMillis(clientTimezone.getRawOffset());

        List<UUID> uuids = timezones.getAllUUIDs();
        List<UUID> invertedUuids = new ArrayList<>();

        if (!searchText.isEmpty()) {
            // Matching is a case-insensitive substring test on the stored name; for example, "ab"
            // matches "Abby". Every UUID that fails is gathered into invertedUuids for removal.
            uuids = uuids.stream().filter(uuid -> timezones.getUsernameOf(uuid).toLowerCase().contains(searchText.toLowerCase())).toList();
            List<UUID> checkUuids = uuids;
            timezones.getAllUUIDs().forEach(uuid -> {
                if (!checkUuids.contains(uuid)) invertedUuids.add(uuid);
            });
        }

        for (UUID uuid : uuids) {
            // A row is built like those in build, but without the outline or negative margin, and
            // is followed by a one-pixel spacer box.
            if (!lastUUIDs.contains(uuid)) {
                GridLayout layout = UIContainers.grid(Sizing.expand(), Sizing.content(), 1, 3);
                layout.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
                layout.padding(Insets.of(5));

                layout.child(UIComponents.label(class_2561.method_43470(timezones.getUsernameOf(uuid)))
                                .tooltip(class_2561.method_43470(uuid.toString())).id("username"),
                        0, 0
                );

                Duration playerOffset = Duration.ofMillis(timezones.getPlayerTimezone(uuid).getRawOffset());
                long hours = playerOffset.toHours();
                String offset = "";
                if (hours > 0) {
                    offset = "+" + hours;
                } else if (hours < 0) {
                    offset = "-" + Math.abs(hours);
                }

                long difference = Duration.ofMillis(clientOffset.toMillis() - playerOffset.toMillis()).toHours();

                layout.child(UIComponents.label(class_2561.method_43470(offset))
                                .tooltip(class_2561.method_43469("screen.timezones.difference", difference)).id("timezone"),
                        0, 1
                );

                layout.child(UIComponents.label(class_2561.method_43470(String.valueOf(Time.valueOf(LocalTime.now(timezones.getPlayerTimezone(uuid).toZoneId())))))
                                .id("clock"),
                        0, 2
                );
                browserFlow.child(layout.id(uuid.toString()));
                browserFlow.child(UIComponents.box(Sizing.fill(90), Sizing.fixed(1)).color(Color.ofArgb(0x33FFFFFF)).id(uuid + "_spacer"));
            } else {
                try {
                    // If a lookup or relabel throws, the failure is logged and the loop goes on
                    // with the other players.
                    GridLayout layout = browserFlow.childById(GridLayout.class, uuid.toString());
                    LabelComponent clockLabel = layout.childById(LabelComponent.class, "clock");

                    LocalTime time = LocalTime.now(timezones.getPlayerTimezone(uuid).toZoneId());
                    // The default covers seconds shown in 24-hour time; the three lines below
                    // override it for the other cases. At 14:05:09, 12-hour time without seconds
                    // gives "02:05" plus the day-half marker.
                    String formatted = time.format(DateTimeFormatter.ofPattern("HH:mm:ss"));

                    if (!ClockInClient.showSeconds && !ClockInClient.twelveHourFormat) formatted = time.format(DateTimeFormatter.ofPattern("HH:mm")); // 24h hh:mm
                    if (ClockInClient.showSeconds && ClockInClient.twelveHourFormat) formatted = time.format(DateTimeFormatter.ofPattern("hh:mm:ss a")); // 12h hh:mm:ss pm/am
                    if (!ClockInClient.showSeconds && ClockInClient.twelveHourFormat) formatted = time.format(DateTimeFormatter.ofPattern("hh:mm a")); // 12h hh:mm pm/am

                    clockLabel.text(class_2561.method_43470(formatted));
                } catch (Exception e) {
                    ClockIn.LOGGER.error("Failed to update list entry of player {}", timezones.getUsernameOf(uuid));
                }
            }
        }

        // Both the row and its spacer are looked up by id; a failure is logged so that the
        // remaining removals still run.
        for (UUID uuid : invertedUuids) {
            try {
                browserFlow.removeChild(browserFlow.childById(GridLayout.class, uuid.toString()));
                browserFlow.removeChild(browserFlow.childById(BoxComponent.class, uuid + "_spacer"));
            } catch (Exception e) {
                ClockIn.LOGGER.error("Failed to remove list entry of player {}", timezones.getUsernameOf(uuid));
            }
        }

        // The filtered list is stored, so a UUID hidden by the search that later matches again
        // counts as new and gets a fresh row at the end.
        lastUUIDs = uuids;
    }
}
