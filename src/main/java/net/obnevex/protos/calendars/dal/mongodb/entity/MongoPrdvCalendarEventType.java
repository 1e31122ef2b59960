/*
 * Stores an event type in the PrdvCalendarEventType collection, adding only a style class to the
 * inherited fields, which equals and toString also cover.
 */
package net.obnevex.protos.calendars.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("PrdvCalendarEventType")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoPrdvCalendarEventType extends MongoAppEntity {
    private String styleClass;

}
