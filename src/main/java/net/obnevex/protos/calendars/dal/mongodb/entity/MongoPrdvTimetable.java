/*
 * MongoDB document for a timetable, storing its list of days as nested documents in the
 * PrdvTimetable collection.
 */
package net.obnevex.protos.calendars.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.calendars.infra.model.PrdvTimetableDay;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("PrdvTimetable")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoPrdvTimetable extends MongoAppEntity {
    private List<PrdvTimetableDay> days;
}
