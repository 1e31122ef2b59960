/*
 * MongoDB document for issue statuses in the "ItsmIssueStatus" collection, holding an issue type
 * ref and a status type but, unlike the severity and clarity documents, no weight.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueStatus")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueStatus extends MongoAppEntity {
    private ItsmIssueTypeRef issueType;
    private ItsmIssueStatusType type;
}
