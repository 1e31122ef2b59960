/*
 * Data form of a board card query, adding board and issue type selector data to the inherited tree
 * query data; ItsmIssueBoardCardQuery's data constructor copies each field into its matching
 * selector.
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
public class ItsmIssueBoardCardQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData board;
    private AppRefQuerySelectorData issueType;
}
