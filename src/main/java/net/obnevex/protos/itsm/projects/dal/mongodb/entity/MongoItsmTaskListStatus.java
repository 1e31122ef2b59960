/*
 * MongoDB document in the ItsmTaskListStatus collection, with one enum field.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.itsm.projects.infra.model.ItsmTaskListStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmTaskListStatus")
public class MongoItsmTaskListStatus extends MongoAppEntity {
    /**
     * Spring Data MongoDB writes an enum as its constant name by default, so renaming a constant
     * leaves stored values that no longer map.
     */
    private ItsmTaskListStatusType type;
}
