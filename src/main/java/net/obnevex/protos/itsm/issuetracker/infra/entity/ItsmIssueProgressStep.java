/*
 * Holds one progress step that belongs to an issue type and carries an integer weight; toRef hands
 * out a typed reference built from the entity itself.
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
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

/**
 * Lombok supplies accessors and toString; equality and hash code also include the fields inherited
 * from AppEntity because of callSuper = true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
@UniqueName
@AppEnumEntity
public class ItsmIssueProgressStep extends AppEntity {
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;
    @UniqueNameParam
    private int weight;

    /**
     * Overrides with a covariant return, so callers get the step-specific reference type instead
     * of the base one.
     */
    @Override
    public ItsmIssueProgressStepRef toRef() {
        return ItsmIssueProgressStepRef.of(this);
    };
}
