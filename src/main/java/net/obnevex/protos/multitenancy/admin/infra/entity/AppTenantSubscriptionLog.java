/*
 * A persistent, shared entity that pairs a reference to a subscription with a full
 * AppTenantSubscription object in snapshot. Its toRef builds the log's own reference type.
 */
package net.obnevex.protos.multitenancy.admin.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.multitenancy.admin.infra.MultiTenancyAdminModuleId;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionLogRef;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MultiTenancyAdminModuleId.NAME)
@AppSharedEntity
public class AppTenantSubscriptionLog extends AppEntity {
    /**
     * The reference and the embedded snapshot are separate fields with separate setters, so
     * nothing here ties one to the other.
     */
    private AppTenantSubscriptionRef subscription;
    private AppTenantSubscription snapshot;

    @Override
    public AppTenantSubscriptionLogRef toRef() {
        return AppTenantSubscriptionLogRef.of(this);
    }

}
