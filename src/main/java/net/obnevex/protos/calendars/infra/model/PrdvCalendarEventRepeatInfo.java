package net.obnevex.protos.calendars.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * How an event repeats: the days of week (Sunday=1..Saturday=7), days of month, months of year
 * and weeks of month it falls on; empty arrays put no restriction. Repeated occurrences share
 * groupId.
 */
@TypeScriptModel("Calendars")
@Data
public class PrdvCalendarEventRepeatInfo implements Cloneable {
    private boolean repeat;
    private String groupId;
    private int[] everyDayOfWeek;
    private int[] everyDayOfMonth;
    private int[] everyMonthOfYear;
    private int[] everyWeekOfMonth;

    @Override
    public PrdvCalendarEventRepeatInfo clone() {
        try {
            return (PrdvCalendarEventRepeatInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
