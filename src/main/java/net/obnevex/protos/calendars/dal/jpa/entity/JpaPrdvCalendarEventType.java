/*
 * Maps a named calendar event type as the JPA entity PrdvCalendarEventType, adding only a style
 * class string to the inherited name fields.
 */
package net.obnevex.protos.calendars.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;

@Entity(name = "PrdvCalendarEventType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaPrdvCalendarEventType extends JpaAppNameEntity {
    private String styleClass;
}
