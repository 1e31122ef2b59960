/*
 * Holds one named timetable day and its hour rows. Lombok @Data supplies accessors, equals and
 * hashCode.
 */
package net.obnevex.protos.calendars.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data

@TypeScriptModel("Calendars")
public class PrdvTimetableDay {

    private String dayName;
    private List<PrdvTimetableHour> hours;

    @Override
    public String toString() {
        return "CalendarDay{"
                + "dayName=" + dayName
                + ", hours=" + hours
                + '}';
    }

}
