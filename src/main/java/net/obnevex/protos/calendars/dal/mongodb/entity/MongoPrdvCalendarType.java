/*
 * Maps calendar types to the PrdvCalendarType collection, adding no fields to MongoAppNameEntity,
 * so Lombok's equals, hashCode and toString rely only on inherited fields.
 */
package net.obnevex.protos.calendars.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@Document("PrdvCalendarType")
@EqualsAndHashCode(callSuper = true)
public class MongoPrdvCalendarType extends MongoAppNameEntity {

}
