/*
 * Input for the ItsmIssueKindQuery data constructor; it extends the tree variant of the query
 * data, matching that query's AppTreeEntityQuery base.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueKindQueryData extends AppTreeEntityQueryData {
    /**
     * Copied into the query's issueType selector; null unless set.
     */
    private AppRefQuerySelectorData issueType;
}
