/*
 * Maps an issue risk onto the ItsmIssueRisk collection, combining inherited tree and name fields
 * with an issue-type reference, a severity classification and an integer weight.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueRisk")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueRisk extends MongoAppTreeNameEntity {
    private ItsmIssueTypeRef issueType;
    private ItsmIssueSeverityType severityType;
    /**
     * Reads as 0 when the field is missing from the stored document.
     */
    private int weight;
}
