/*
 * Plain data form of a status query: on top of AppEntityQueryData, it holds a ref selector for the
 * issue type and a string list selector for the status type, so type values are carried as
 * strings.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@TypeScriptModel("ItsmIssueTracker")
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueStatusQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData issueType;
    private StringListQuerySelectorData type;
}
