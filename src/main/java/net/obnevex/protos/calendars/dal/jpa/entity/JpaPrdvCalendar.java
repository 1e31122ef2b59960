/*
 * Maps a calendar as the JPA entity PrdvCalendar. It adds four indexed flags, a runtime service
 * string and three embedded values to the inherited home-entity fields, and Hibernate prefixes
 * each embedded value's columns separately. Lombok generates the accessors, and equality and
 * hashing combine the superclass fields with these.
 */
package net.obnevex.protos.calendars.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.AppIndexedField;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "PrdvCalendar")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaPrdvCalendar extends JpaAppHomeEntity {
    @AppIndexedField
    private boolean defaultCalendar;
    @AppIndexedField
    private boolean runtimeCalendar;
    @AppIndexedField
    private boolean personalCalendar;
    @AppIndexedField
    private boolean publicCalendar;
    /**
     * Both references reuse JpaAppEntityRefEmbeddable, so the distinct delegated_cal_ and
     * cal_type_ column prefixes keep their columns from colliding in the same table.
     */
    @Embedded
    @EmbeddedColumnNaming("delegated_cal_%s")
    @RequiredType(PrdvCalendarRef.class)
    private JpaAppEntityRefEmbeddable delegatedCalendar;
    @Embedded
    @EmbeddedColumnNaming("perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
    @Embedded
    @EmbeddedColumnNaming("cal_type_%s")
    @RequiredType(PrdvCalendarTypeRef.class)
    private JpaAppEntityRefEmbeddable calendarType;
    private String runtimeService;

}
