/*
 * Stores a calendar in the PrdvCalendar collection with boolean kind flags, delegate and type
 * references, permissions and a runtime service name; Lombok's generated equals, hashCode and
 * toString also cover the inherited fields.
 */
package net.obnevex.protos.calendars.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("PrdvCalendar")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@CompoundIndexes({
        // Indexes the embedded reference's _id rather than the whole subdocument, serving the
        // delegatedCalendar and calendarType reference filters in MongoPrdvCalendarRepo.
        @CompoundIndex(name = "delegatedCalendar",def = "{ 'delegatedCalendar._id': 1 }"),
        @CompoundIndex(name = "calendarType",def = "{ 'calendarType._id': 1 }")
})
public class MongoPrdvCalendar extends MongoAppHomeEntity {
    // Each flag gets its own single-field index; MongoPrdvCalendarRepo filters on defaultCalendar,
    // publicCalendar and personalCalendar.
    @Indexed
    private boolean defaultCalendar;

    @Indexed
    private boolean runtimeCalendar;

    @Indexed
    private boolean personalCalendar;

    @Indexed
    private boolean publicCalendar;

    private PrdvCalendarRef delegatedCalendar;

    private AppPermissionsInfo permissions;

    private PrdvCalendarTypeRef calendarType;

    private String runtimeService;
}
