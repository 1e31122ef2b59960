/*
 * Records a log entry for a tenant subscription, holding a reference to it and an embedded
 * snapshot of its data, each in its own prefixed set of columns. Lombok equality and toString
 * include superclass fields.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.multitenancy.admin.dal.jpa.model.JpaAppTenantSubscriptionEmbeddable;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantSubscriptionLog")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantSubscriptionLog extends JpaAppEntity {

    /**
     * A generic embedded reference annotated with AppTenantSubscriptionRef as its required type;
     * its columns take the subscription_ prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("subscription_%s")
    @RequiredType(AppTenantSubscriptionRef.class)
    private JpaAppEntityRefEmbeddable subscription;

    @Embedded
    @EmbeddedColumnNaming("snapshot_%s")
    private JpaAppTenantSubscriptionEmbeddable snapshot;
}
