/*
 * Defines a complexity entity on the plain AppEntity base that pairs an issue type reference with
 * an integer weight and converts itself to a typed reference.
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
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

/**
 * Equality covers inherited AppEntity fields plus issueType and weight.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
@AppEnumEntity
public class ItsmIssueComplexity extends AppEntity {
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;
    /**
     * A primitive int, so an unset weight reads as 0 and cannot be told apart from an explicit 0;
     * no range is enforced here.
     */
    @UniqueNameParam
    private int weight;

    @Override
    public ItsmIssueComplexityRef toRef(){
        return ItsmIssueComplexityRef.of(this);
    }
}
