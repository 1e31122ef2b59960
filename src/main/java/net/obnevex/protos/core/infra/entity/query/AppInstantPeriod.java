/*
 * Describes a time range and provides factories that centre a range on the current day. Day
 * boundaries are UTC midnight, because truncating an Instant to days works in UTC.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Getter
public class AppInstantPeriod {
    private final Instant from;
    private final Instant to;

    /**
     * Runs from today's UTC midnight to the next midnight, a 24-hour span.
     */
    public static AppInstantPeriod today() {
        return new AppInstantPeriod(
                Instant.now().truncatedTo(ChronoUnit.DAYS),
                Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS)
        );
    }

    public static AppInstantPeriod weekWindow() {
        return weekWindow(1);
    }

    /**
     * Each week counts 4 days on either side. So weekWindow(1) spans 8 days, from 4 days before
     * today's UTC midnight to 4 days after, and weekWindow(2) spans 16.
     */
    public static AppInstantPeriod weekWindow(int week) {
        return new AppInstantPeriod(
                Instant.now().truncatedTo(ChronoUnit.DAYS).minus(week * 4L, ChronoUnit.DAYS),
                Instant.now().truncatedTo(ChronoUnit.DAYS).plus(week * 4L, ChronoUnit.DAYS)
        );
    }

    /**
     * For example, daysWindow(3) runs from UTC midnight 3 days ago to UTC midnight 3 days ahead,
     * covering 6 days.
     */
    public static AppInstantPeriod daysWindow(int days) {
        return new AppInstantPeriod(
                Instant.now().truncatedTo(ChronoUnit.DAYS).minus(days, ChronoUnit.DAYS),
                Instant.now().truncatedTo(ChronoUnit.DAYS).plus(days, ChronoUnit.DAYS)
        );
    }

    /**
     * 15 days on either side of today's midnight, 30 days in all.
     */
    public static AppInstantPeriod monthWindow() {
        return daysWindow(15);
    }

    /**
     * Uses calendar months in UTC, so the span varies with month lengths. A month before 31 March
     * clamps to the last day of February.
     */
    public static AppInstantPeriod monthsWindow(int months) {
        return new AppInstantPeriod(
                Instant.now().truncatedTo(ChronoUnit.DAYS).atZone(ZoneOffset.UTC).minusMonths(months).toInstant(),
                Instant.now().truncatedTo(ChronoUnit.DAYS).atZone(ZoneOffset.UTC).plusMonths(months).toInstant()
        );
    }

    /**
     * Twelve calendar months on either side, two years in all.
     */
    public static AppInstantPeriod yearWindow() {
        return monthsWindow(12);
    }

    public AppInstantPeriod(Instant from, Instant to) {
        this.from = from;
        this.to = to;
    }
}
