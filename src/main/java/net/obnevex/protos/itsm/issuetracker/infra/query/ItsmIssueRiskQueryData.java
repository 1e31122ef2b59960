/*
 * Holds the filter data that ItsmIssueRiskQuery's data constructor copies into its selectors,
 * alongside the inherited tree-query data.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@TypeScriptModel("ItsmIssueTracker")
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueRiskQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData issueType;
    private StringListQuerySelectorData severityType;
    /**
     * Weight arrives as a string list; the query turns it into integer selections through
     * fillSelectorOfIntegers.
     */
    private StringListQuerySelectorData weight;
}
