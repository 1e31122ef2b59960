/*
 * JPA mapping of a calendar event: two entity references stored as embedded columns, local dates
 * and times with the instants derived from them, and embedded repeat and permission data. Lombok
 * supplies the accessors, the toString, and an equality that includes the base entity's fields.
 */
package net.obnevex.protos.calendars.dal.jpa.entity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.calendars.dal.jpa.model.JpaPrdvCalendarEventRepeatInfoEmbeddable;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "PrdvCalendarEvent")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaPrdvCalendarEvent extends JpaAppEntity {
    /**
     * The cal_ and evt_type_ patterns prefix the columns of each embedded reference; both
     * references use the same embeddable type, so without distinct prefixes their columns would
     * share names.
     */
    @Embedded
    @EmbeddedColumnNaming("cal_%s")
    @RequiredType(PrdvCalendarRef.class)
    private JpaAppEntityRefEmbeddable calendar;
    @Embedded
    @EmbeddedColumnNaming("evt_type_%s")
    @RequiredType(PrdvCalendarEventTypeRef.class)
    private JpaAppEntityRefEmbeddable eventType;
    private LocalDate startDate;
    private LocalDate endDate;
    private LocalTime startTime;
    private LocalTime endTime;
    private Instant startDateTime;
    private Instant endDateTime;
    /**
     * No naming pattern is set here, so the repeat columns take the embeddable's own names.
     */
    @Embedded
    private JpaPrdvCalendarEventRepeatInfoEmbeddable repeat;
    @Embedded
    @EmbeddedColumnNaming("perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
}
