/*
 * Maps the AppTenantUserMetric JPA entity, which has the same metric columns as AppTenantMetric
 * plus an embedded user reference stored in the same row.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantUserMetric")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantUserMetric extends JpaAppEntity {
    private String groupName;
    private String metricTenant;
    /**
     * The embedded reference's columns go into this entity's table with a user_ prefix, so an
     * embeddable column x is stored as user_x and cannot clash with this entity's own columns.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    private Instant referenceDate;
    private Instant date;
    /**
     * value and count are separate fields, and either may be null because both are object types
     * rather than primitives.
     */
    private BigDecimal value;
    private BigInteger count;
}
