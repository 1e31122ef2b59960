/*
 * Search filter for traces. It adds selectors on user, action and date to the shared entity query
 * data.
 */
package net.obnevex.protos.traces.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.traces.infra.AppTracesModuleId;

@TypeScriptModel(AppTracesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppTraceQueryData extends AppEntityQueryData {
    /**
     * Each selector's type follows the field it filters in AppTrace: a reference selector for
     * user, a string-list selector for action and an instant selector for date.
     */
    private AppRefQuerySelectorData user;
    private StringListQuerySelectorData action;
    private InstantQuerySelectorData date;
}
