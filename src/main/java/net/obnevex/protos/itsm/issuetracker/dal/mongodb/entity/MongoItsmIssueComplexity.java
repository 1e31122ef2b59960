/*
 * Maps an issue complexity level onto the ItsmIssueComplexity collection, pairing an issue-type
 * reference with an integer weight.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueComplexity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueComplexity extends MongoAppEntity {
    private ItsmIssueTypeRef issueType;
    /**
     * Primitive, so it reads as 0 when the stored document lacks the field.
     */
    private int weight;
}
