/*
 * Tenant configuration query data that adds no fields; with callSuper = true, Lombok's equals and
 * hashCode depend only on the inherited state.
 */
package net.obnevex.protos.drivers.multitenancy.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppQueryData;

@TypeScriptModel("Core")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppTenantConfigQueryData extends AppQueryData {
}
