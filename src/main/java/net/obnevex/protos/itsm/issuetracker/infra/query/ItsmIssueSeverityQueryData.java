/*
 * Holds the filter data that ItsmIssueSeverityQuery's data constructor reads; equality includes
 * the inherited entity-query fields.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@TypeScriptModel("ItsmIssueTracker")
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueSeverityQueryData extends AppEntityQueryData {

    /**
     * Copied into the query's issue-type selector through copyFrom.
     */
    private AppRefQuerySelectorData issueType;
}
