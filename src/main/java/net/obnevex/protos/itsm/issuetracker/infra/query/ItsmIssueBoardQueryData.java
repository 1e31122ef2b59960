/*
 * Data form of a board query, adding issue type selector data to the inherited tree query data;
 * ItsmIssueBoardQuery's data constructor copies it into its issue type selector.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@TypeScriptModel("ItsmIssueTracker")
@Data
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueBoardQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData issueType;
}
