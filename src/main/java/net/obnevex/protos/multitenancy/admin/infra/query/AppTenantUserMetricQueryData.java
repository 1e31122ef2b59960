/*
 * Query filter for AppTenantUserMetric with one selector per field except value and count. Each
 * selector type matches its field: strings, instants and the user reference. Equality includes
 * AppEntityQueryData's fields.
 */
package net.obnevex.protos.multitenancy.admin.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("MultiTenancyAdmin")
public class AppTenantUserMetricQueryData extends AppEntityQueryData {
    private StringQuerySelectorData groupName;
    private StringQuerySelectorData metricTenant;
    private InstantQuerySelectorData referenceDate;
    private InstantQuerySelectorData date;
    /**
     * Filters on the user reference, stored as an AppUserRef in the entity.
     */
    private AppRefQuerySelectorData user;
}
