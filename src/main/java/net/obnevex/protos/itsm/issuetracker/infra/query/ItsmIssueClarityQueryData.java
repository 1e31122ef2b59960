/*
 * Plain holder for issue-type filter state, adding one reference selector to the fields inherited
 * from AppEntityQueryData.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Equality includes the superclass fields, so two instances with the same issueType can still
 * differ.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueClarityQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData issueType;
}
