/*
 * Holds one issue status belonging to an issue type and classified by an ItsmIssueStatusType
 * constant; it carries the same unique-name and enum-entity markers as the progress step, and
 * toRef returns a typed reference built from itself.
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
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
@UniqueName
@AppEnumEntity
public class ItsmIssueStatus extends AppEntity {
    /**
     * The issue type and the status type below are marked as the discriminant and parameter of the
     * unique name.
     */
    @UniqueNameDiscriminant
    private ItsmIssueTypeRef issueType;
    @UniqueNameParam
    private ItsmIssueStatusType type;

    /**
     * Covariant override giving the status-specific reference type.
     */
    @Override
    public ItsmIssueStatusRef toRef() {
        return ItsmIssueStatusRef.of(this);
    };
}
