/*
 * Filter values that ItsmIssueHistoryItemQuery copies into its selectors, one per field, after
 * passing this object to its superclass.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Equality also compares inherited fields, and the three selector fields stay null until set.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueHistoryItemQueryData extends AppEntityQueryData {
    private BooleanQuerySelectorData opener;
    private AppRefQuerySelectorData project;
    private AppRefQuerySelectorData issue;
}
