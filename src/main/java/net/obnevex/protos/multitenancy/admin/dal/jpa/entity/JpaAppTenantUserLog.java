/*
 * Declares the AppTenantUserLog JPA entity with no columns of its own, so its rows hold only what
 * JpaAppEntity maps, and equality and toString rely on the parent's fields.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantUserLog")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantUserLog extends JpaAppEntity {
}
