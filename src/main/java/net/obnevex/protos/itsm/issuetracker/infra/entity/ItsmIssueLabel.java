/*
 * Defines a label entity on the AppEntity base, carrying an issue type reference and converting
 * itself to an ItsmIssueLabelRef.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

/**
 * Unlike the tree-named entities, this extends AppEntity directly; callSuper still folds its
 * inherited fields into equality.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
@AppEnumEntity
public class ItsmIssueLabel extends AppEntity {
    /**
     * Its only own field, so equality beyond inherited fields depends on this reference alone.
     */
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;

    /**
     * Covariant return removes the need for a cast.
     */
    @Override
    public ItsmIssueLabelRef toRef(){
        return ItsmIssueLabelRef.of(this);
    }

}
