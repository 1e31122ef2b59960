/*
 * Entity with the same fields as AppTenantMetric plus a user reference, so each row ties a group
 * name, tenant, two instants, a value and a count to one user. Equality includes AppEntity's
 * fields because callSuper is true.
 */
package net.obnevex.protos.multitenancy.admin.infra.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.multitenancy.admin.infra.MultiTenancyAdminModuleId;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserMetricRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MultiTenancyAdminModuleId.NAME)
@AppSharedEntity
public class AppTenantUserMetric extends AppEntity {
    private String groupName;
    private String metricTenant;
    /**
     * Held as an AppUserRef rather than a full user object.
     */
    private AppUserRef user;
    private Instant referenceDate;
    private Instant date;
    private BigDecimal value;
    /**
     * BigDecimal value and BigInteger count are arbitrary precision and cannot overflow.
     */
    private BigInteger count;

    @Override
    public AppTenantUserMetricRef toRef() {
        // The covariant return type yields an AppTenantUserMetricRef without a cast.
        return AppTenantUserMetricRef.of(this);
    }

}
