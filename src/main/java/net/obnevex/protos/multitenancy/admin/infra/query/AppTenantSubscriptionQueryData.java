/*
 * Data form of AppTenantSubscriptionQuery's filters, adding one reference criterion to the base
 * query data.
 */
package net.obnevex.protos.multitenancy.admin.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("MultiTenancyAdmin")
public class AppTenantSubscriptionQueryData extends AppEntityQueryData {
    /**
     * The query's data constructor copies this into its whereRequest selector.
     */
    private AppRefQuerySelectorData request;
}
