/*
 * Holds one timetable hour, kept as a string, with the activities placed in it. Its accessors are
 * hand-written, with no equals or hashCode of its own.
 */
package net.obnevex.protos.calendars.infra.model;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Calendars")
public class PrdvTimetableHour {

    private String hour;
    /**
     * Starts as an empty list, so a new instance never returns null here. The getter returns this
     * same list, so callers can add activities to it directly.
     */
    private List<PrdvTimetableActivity> activities = new ArrayList<PrdvTimetableActivity>();

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public List<PrdvTimetableActivity> getActivities() {
        return activities;
    }

    public void setActivities(List<PrdvTimetableActivity> activities) {
        this.activities = activities;
    }

    @Override
    public String toString() {
        return "CalendarHour{"
                + "hour=" + hour
                + ", activities=" + activities
                + '}';
    }

}
