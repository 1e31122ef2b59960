/*
 * Carries dashboard query criteria as plain data, with one selector-data field for each selector
 * of AppDashboardQuery. Lombok generates the accessors, and equality also covers the inherited
 * AppQueryData fields.
 */
package net.obnevex.protos.extensions.dashboard.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
@ForModule("Dashboard")
public class AppDashboardQueryData extends AppQueryData {
    /**
     * The AppDashboardQuery constructor reads these four fields through their getters.
     */
    private BooleanQuerySelectorData enabled;
    private BooleanQuerySelectorData full;
    private AppRefQuerySelectorData owner;
    private StringListQuerySelectorData dashboard;
}
