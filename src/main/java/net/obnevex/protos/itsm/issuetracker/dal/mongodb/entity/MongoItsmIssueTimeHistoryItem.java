/*
 * MongoDB document for ItsmIssueTimeHistoryItem, stored in the "ItsmIssueTimeHistoryItem"
 * collection: it holds the issue and project as refs plus a WorkDuration, on top of
 * MongoAppMinimalEntity.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.model.WorkDuration;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueTimeHistoryItem")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueTimeHistoryItem extends MongoAppMinimalEntity {
    private ItsmIssueRef issue;
    private ItsmProjectRef project;
    /**
     * The WorkDuration object is embedded in the document rather than referenced.
     */
    private WorkDuration workDuration;
}
