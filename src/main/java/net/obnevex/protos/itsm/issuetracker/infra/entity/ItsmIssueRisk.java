/*
 * Holds a risk entry as a named tree entity, tied to an issue type and classified by severity and
 * integer weight; all three fields are flagged as query fields, and toRef builds a typed reference
 * from the entity.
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
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
@UniqueName
public class ItsmIssueRisk extends AppTreeNameEntity {
    /**
     * The issue type is marked as the unique-name discriminant, while severity and weight below
     * are marked as its parameters.
     */
    @UniqueNameDiscriminant
    @QueryField
    private ItsmIssueTypeRef issueType;
    @UniqueNameParam
    @QueryField
    private ItsmIssueSeverityType severityType;
    @UniqueNameParam
    @QueryField
    private int weight;

    /**
     * Covariant override returning the risk-specific reference type.
     */
    @Override
    public ItsmIssueRiskRef toRef() {
        return ItsmIssueRiskRef.of(this);
    };
}
