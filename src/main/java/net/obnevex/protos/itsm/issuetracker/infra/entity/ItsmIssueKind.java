/*
 * Defines a tree-named kind entity whose only own field is an issue type reference, and which
 * converts itself to an ItsmIssueKindRef.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

/**
 * With callSuper, equals and hashCode combine the AppTreeNameEntity fields with issueType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
public class ItsmIssueKind extends AppTreeNameEntity {
    /**
     * Carries both the discriminant and query annotations; the field holds a reference and is null
     * until set.
     */
    @UniqueNameDiscriminant
    @QueryField
    private ItsmIssueTypeRef issueType;

    /**
     * Covariant return lets callers keep the specific ref type.
     */
    @Override
    public ItsmIssueKindRef toRef(){
        return ItsmIssueKindRef.of(this);
    }

}
