/*
 * MongoDB document for ItsmIssueClarity, stored in the "ItsmIssueClarity" collection, holding the
 * same issue type, clarity type and weight on top of MongoAppEntity.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueClarityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueClarity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueClarity extends MongoAppEntity {
    /**
     * Kept as a ref to the issue type, not as the issue type entity itself.
     */
    private ItsmIssueTypeRef issueType;
    private ItsmIssueClarityType type;
    private int weight;
}
