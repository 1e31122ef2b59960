/*
 * Holds entity query data plus one issue-type reference selector, with Lombok generating accessors
 * and an equals/hashCode that includes the inherited fields.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("ItsmIssueTracker")
@Data
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueProgressStepQueryData extends AppEntityQueryData {

    /**
     * Not initialised, so it stays null until setIssueType assigns it.
     */
    private AppRefQuerySelectorData issueType;
}
