/*
 * Defines a tree-named card entity that references a board and an issue type, embeds whole issue
 * objects rather than references, and converts itself to a typed reference.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ItsmIssueTrackerModuleId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = ItsmIssueTrackerModuleId.NAME)
@TypeScriptModel(ItsmIssueTrackerModuleId.NAME)
@UniqueName
public class ItsmIssueBoardCard extends AppTreeNameEntity {
    @UniqueNameDiscriminant
    @QueryField
    private ItsmIssueBoardRef board;
    /**
     * Lombok still generates a setter for this calculated field.
     */
    @QueryField
    @CalculatedField
    private ItsmIssueTypeRef issueType;
    /**
     * Full ItsmIssue objects, unlike the reference-typed fields above; null until set.
     */
    private List<ItsmIssue> issues;
    private ItsmIssue issuePrototype;

    @Override
    public ItsmIssueBoardCardRef toRef(){
        return ItsmIssueBoardCardRef.of(this);
    }
}
