/*
 * Lombok data holder of four strings; @Data gives it accessors plus equality and hash code over
 * all four.
 */
package net.obnevex.protos.calendars.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * One activity of a timetable hour.
 */
@TypeScriptModel("Calendars")
@Data
public class PrdvTimetableActivity {
    private String name;
    private String room;
    private String owner;
    private String observations;
}
