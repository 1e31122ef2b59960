/*
 * Maps an issue priority onto the ItsmIssuePriority collection, adding an issue-type reference and
 * an integer weight to the inherited named-entity fields.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssuePriority")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssuePriority extends MongoAppNameEntity {
    private ItsmIssueTypeRef issueType;
    /**
     * Defaults to 0 when absent from a stored document.
     */
    private int weight;
}
