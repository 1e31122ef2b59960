/*
 * Holds a calendar event's repeat settings as a JPA value embedded in its owning entity's table,
 * with each int array stored as one text column through AppIntArrayConverter. Lombok's @Data
 * generates accessors, equals and hashCode, while the explicit toString replaces Lombok's version.
 */
package net.obnevex.protos.calendars.dal.jpa.model;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;

import java.util.Arrays;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.AppIntArrayConverter;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Calendars")
@Embeddable
@Data
public class JpaPrdvCalendarEventRepeatInfoEmbeddable {
    private boolean repeat;
    private String groupId;
    /**
     * Each length caps the stored text of a converted array. A larger converter output needs a
     * wider column.
     */
    @Column(length = 16)
    @Convert(converter = AppIntArrayConverter.class)
    private int[] everyDayOfWeek;
    @Column(length = 96)
    @Convert(converter = AppIntArrayConverter.class)
    private int[] everyDayOfMonth;
    @Column(length = 36)
    @Convert(converter = AppIntArrayConverter.class)
    private int[] everyMonthOfYear;
    @Column(length = 8)
    @Convert(converter = AppIntArrayConverter.class)
    private int[] everyWeekOfMonth;

    /**
     * Arrays.toString prints the elements, so {1, 3} shows as [1, 3] rather than an array
     * identity, and a null array prints null. The label omits the Jpa prefix and Embeddable
     * suffix.
     */
    @Override
    public String toString() {
        return "PrdvCalendarEventRepeatInfo{" +
                "repeat=" + repeat +
                ", groupId='" + groupId + '\'' +
                ", everyDayOfWeek=" + Arrays.toString(everyDayOfWeek) +
                ", everyDayOfMonth=" + Arrays.toString(everyDayOfMonth) +
                ", everyMonthOfYear=" + Arrays.toString(everyMonthOfYear) +
                ", everyWeekOfMonth=" + Arrays.toString(everyWeekOfMonth) +
                '}';
    }
}
