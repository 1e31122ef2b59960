/*
 * Maps a calendar type as the JPA entity PrdvCalendarType, which adds no fields of its own and
 * carries the UniqueName marker.
 */
package net.obnevex.protos.calendars.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;

@Entity(name = "PrdvCalendarType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@UniqueName
public class JpaPrdvCalendarType extends JpaAppNameEntity {
}
