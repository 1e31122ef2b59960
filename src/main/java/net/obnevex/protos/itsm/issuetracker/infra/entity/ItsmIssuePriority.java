/*
 * Defines a priority entity on the AppEntity base that pairs an issue type reference with an
 * integer weight and converts itself to an ItsmIssuePriorityRef.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
public class ItsmIssuePriority extends AppEntity {
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;
    /**
     * Primitive int: defaults to 0 when unset and is never null; no bounds are checked here.
     */
    @UniqueNameParam
    private int weight;

    /**
     * Covariant return spares callers a cast.
     */
    @Override
    public ItsmIssuePriorityRef toRef(){
        return ItsmIssuePriorityRef.of(this);
    }
}
