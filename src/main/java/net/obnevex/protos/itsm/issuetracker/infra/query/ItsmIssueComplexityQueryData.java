/*
 * Input for the ItsmIssueComplexityQuery data constructor, which passes this object to its
 * superclass and then copies issueType into its own selector.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueComplexityQueryData extends AppEntityQueryData {
    /**
     * Has no initializer, so it stays null until a setter assigns it.
     */
    private AppRefQuerySelectorData issueType;
}
