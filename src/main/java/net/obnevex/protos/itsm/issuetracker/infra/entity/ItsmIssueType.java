/*
 * Defines the issue type as a tree entity with no fields of its own; the step, risk and status
 * entities point back to it through ItsmIssueTypeRef, and toRef produces that reference.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
@UniqueName
@AppEnumEntity
public class ItsmIssueType extends AppTreeEntity {
    /**
     * Returns the reference form that the other issue-tracker entities store in their issueType
     * field.
     */
    @Override
    public ItsmIssueTypeRef toRef() {
        return ItsmIssueTypeRef.of(this);
    };
}
