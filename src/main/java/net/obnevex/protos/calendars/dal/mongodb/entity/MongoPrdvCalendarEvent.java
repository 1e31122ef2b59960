/*
 * MongoDB document form of a calendar event, storing its references, repeat info and permissions
 * as nested objects. It declares two single-field ascending indexes: one on the calendar
 * reference's id, for loading a calendar's events, and one on the repeat group id, for finding
 * every occurrence of a series.
 */
package net.obnevex.protos.calendars.dal.mongodb.entity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.calendars.infra.model.PrdvCalendarEventRepeatInfo;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("PrdvCalendarEvent")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@CompoundIndexes({
        // The def strings name stored field paths, so renaming calendar, repeat or groupId
        // requires changing these strings as well.
        @CompoundIndex(name = "calendar", def = "{ 'calendar._id': 1 }"),
        @CompoundIndex(name = "groupId", def = "{ 'repeat.groupId': 1 }")
})
public class MongoPrdvCalendarEvent extends MongoAppEntity {
    private PrdvCalendarRef calendar;
    private PrdvCalendarEventTypeRef eventType;
    private LocalDate startDate;
    private LocalDate endDate;
    private LocalTime startTime;
    private LocalTime endTime;
    private Instant startDateTime;
    private Instant endDateTime;
    private PrdvCalendarEventRepeatInfo repeat;
    private AppPermissionsInfo permissions;
}
