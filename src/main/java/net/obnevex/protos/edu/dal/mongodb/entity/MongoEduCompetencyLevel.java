/*
 * Stores a competency level in the EduCompetencyLevel collection as a tree-home entity carrying a
 * numeric rank.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("EduCompetencyLevel")
public class MongoEduCompetencyLevel extends MongoAppTreeHomeEntity {
    /**
     * Primitive int, so an unset rank reads as zero, never null.
     */
    private int rank;

}
