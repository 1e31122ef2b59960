/*
 * Severity setting of the issue tracker, scoped to an issue type and carrying a severity type and
 * an int weight; MongoItsmIssueSeverity is its stored form, and
 * ItsmIssueTrackerModule.findOrCreateIssueSeverity takes these same three values together with an
 * id or name.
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
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
public class ItsmIssueSeverity extends AppEntity {
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;
    @UniqueNameParam
    private ItsmIssueSeverityType type;
    /**
     * As a primitive int, weight stays 0 until it is set.
     */
    @UniqueNameParam
    private int weight;

    /**
     * Narrows AppEntity.toRef so that it returns an ItsmIssueSeverityRef, built from this entity
     * through ItsmIssueSeverityRef.of.
     */
    @Override
    public ItsmIssueSeverityRef toRef(){
        return ItsmIssueSeverityRef.of(this);
    }
}
