/*
 * Defines a tree-named board entity that stores an issue type reference and can convert itself to
 * a typed reference.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

/**
 * callSuper makes equals and hashCode include inherited fields, not only issueType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
public class ItsmIssueBoard extends AppTreeNameEntity {
    /**
     * Holds a reference object rather than a full entity, and is null until set.
     */
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;

    /**
     * The covariant return type lets callers get an ItsmIssueBoardRef without casting.
     */
    @Override
    public ItsmIssueBoardRef toRef(){
        return ItsmIssueBoardRef.of(this);
    }
}
