/*
 * Adds no fields; AppTenantUserLogQuery's data constructor passes it unchanged to its base query
 * and copies nothing else.
 */
package net.obnevex.protos.multitenancy.admin.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("MultiTenancyAdmin")
public class AppTenantUserLogQueryData extends AppEntityQueryData {
}
