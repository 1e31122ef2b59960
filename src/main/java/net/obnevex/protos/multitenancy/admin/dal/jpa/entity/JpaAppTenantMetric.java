/*
 * Maps the AppTenantMetric JPA entity: a group name, tenant string, two timestamps, a decimal
 * value and a count, on top of the columns inherited from JpaAppEntity.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantMetric")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantMetric extends JpaAppEntity {
    private String groupName;
    private String metricTenant;
    private Instant referenceDate;
    private Instant date;
    /**
     * BigDecimal and BigInteger keep exact amounts and counts of any size, unlike double or long.
     */
    private BigDecimal value;
    private BigInteger count;
}
