/*
 * Expands a repeating calendar event into one single-occurrence copy for each matching day of a
 * period. The constructor turns the repeat rules into sorted, range-filtered arrays once.
 * inflateEvent then walks every local date in the system default zone, and acceptDay checks each
 * date against the rules. Each accepted date yields a clone with no id, repeat switched off, and
 * that date combined with the event's start and end times.
 */
package net.obnevex.protos.calendars.service.impl.util;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.model.PrdvCalendarEventRepeatInfo;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;

public class PrdvCalendarEventInflator {
    private PrdvCalendarEvent event;
    /**
     * After construction these arrays are never null and are sorted ascending, which acceptDay's
     * binary searches need; an empty array places no constraint on its field.
     */
    int[] dayOfWeeks;
    int[] dayOfMonths;
    int[] monthOfYear;
    int[] weekOfMonth;

    public PrdvCalendarEventInflator(PrdvCalendarEvent event) {
        this.event = event;
        PrdvCalendarEventRepeatInfo repeat = event.getRepeat();
        if (repeat != null && repeat.isRepeat()) {
            dayOfWeeks = repeat.getEveryDayOfWeek() == null ? new int[0]
                    : Arrays.stream(repeat.getEveryDayOfWeek()).filter(x -> x >= 1 && x <= 7).sorted().toArray();
            dayOfMonths = repeat.getEveryDayOfMonth() == null ? new int[0]
                    : Arrays.stream(repeat.getEveryDayOfMonth()).filter(x -> x >= 1 && x <= 31).sorted().toArray();
            monthOfYear = repeat.getEveryMonthOfYear() == null ? new int[0]
                    : Arrays.stream(repeat.getEveryMonthOfYear()).filter(x -> x >= 1 && x <= 12).sorted().toArray();
            weekOfMonth = repeat.getEveryWeekOfMonth() == null ? new int[0]
                    : Arrays.stream(repeat.getEveryWeekOfMonth()).filter(x -> x >= 1 && x <= 4).sorted().toArray();
        } else {
            dayOfWeeks = new int[0];
            dayOfMonths = new int[0];
            monthOfYear = new int[0];
            weekOfMonth = new int[0];
        }
    }

    public List<PrdvCalendarEvent> inflateEvent(AppInstantPeriod period) {
        if (period == null) {
            period = AppInstantPeriod.monthsWindow(1);
        }
        PrdvCalendarEventRepeatInfo repeat = event.getRepeat();
        List<PrdvCalendarEvent> inflated = new ArrayList<>();
        if (repeat != null && repeat.isRepeat()) {
            ZoneId zone = ZoneId.systemDefault();
            LocalDate f = period.getFrom().atZone(zone).toLocalDate();
            LocalDate t = period.getTo().atZone(zone).toLocalDate();
            // The end date is included; an end before the start gives an empty list.
            while (f.compareTo(t) <= 0) {
                if (acceptDay(f)) {
                    PrdvCalendarEvent e2 = event.clone();
                    e2.setId(null);
                    e2.getRepeat().setRepeat(false);
                    e2.setStartDateTime(f.atTime(event.getStartTime()).atZone(zone).toInstant());
                    e2.setEndDateTime(f.atTime(event.getEndTime()).atZone(zone).toInstant());
                    e2.setStartDate(f);
                    e2.setEndDate(f);
                    inflated.add(e2);
                }
                f=f.plus(1, ChronoUnit.DAYS);
            }
        }
        return inflated;
    }

    private boolean acceptDay(LocalDate f) {
        if (dayOfWeeks.length > 0) {
            DayOfWeek dwEnum = f.getDayOfWeek();
            // Numbers weekdays from Sunday=1 to Saturday=7, so Monday (ISO 1) becomes 2.
            int dw= (dwEnum==DayOfWeek.SUNDAY)?1: (dwEnum.getValue()+1);
            if (Arrays.binarySearch(dayOfWeeks, dw) < 0) {
                return false;
            }
        }
        if (dayOfMonths.length > 0) {
            int v = f.getDayOfMonth();
            if (Arrays.binarySearch(dayOfMonths, v) < 0) {
                // A day number below 28 that is not in the rule always fails; from the 28th on, a
                // rule day past the month's end can fall back to the last day.
                if (v < 28) {
                    return false;
                }
                int i = f.lengthOfMonth();
                // Passes only on the month's last day when the largest rule day is beyond it; rule
                // {31} accepts April 30, but rule {29} rejects April 30.
                if (v < i || dayOfMonths[dayOfMonths.length - 1] <= v) {
                    return false;
                }
            }
        }
        if (weekOfMonth.length > 0) {
            // Counts 7-day blocks from the 1st, so the 15th is week 3.
            int w = (f.getDayOfMonth() - 1) / 7 + 1;
            if (Arrays.binarySearch(weekOfMonth, w) < 0) {
                return false;
            }
        }
        if (monthOfYear.length > 0) {
            int v = f.getMonthValue();
            if (Arrays.binarySearch(monthOfYear, v) < 0) {
                return false;
            }
        }
        // Reached only when every configured rule matched; with no rules, every day is accepted.
        return true;
    }
}
