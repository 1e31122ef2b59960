/*
 * A plain model implementing WithId rather than an AppEntity; MongoItsmIssueTimeHistoryItem stores
 * the same issue, project and workDuration, and ItsmIssueTrackerModule reads these items by query
 * and saves them in batches for one issue.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.WorkDuration;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTimeHistoryItemRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

/**
 * Work spent on an issue, stored apart from the issue and summed into its total work duration.
 */
@Data
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueTimeHistoryItem implements WithId {
    private String id;
    private ItsmIssueRef issue;
    private ItsmProjectRef project;
    private WorkDuration workDuration;

    /**
     * Builds the item's ref through ItsmIssueTimeHistoryItemRef.of(this).
     */
    public ItsmIssueTimeHistoryItemRef toRef() {
        return ItsmIssueTimeHistoryItemRef.of(this);
    }
}
