/*
 * Maps the EduDiscipline collection on the shared tree home entity without adding fields. Equality
 * and toString therefore reflect only the inherited state.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduDiscipline")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduDiscipline extends MongoAppTreeHomeEntity {

}
