/*
 * Persists a tenancy strategy and a string-keyed property map as a shared entity. Because of
 * AppSharedEntity, runSchemaUpdate adds it only to the shared database's schema, never to a tenant
 * database.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantStrategy;

@Entity(
        name = "AppMultiTenancyConfig"
)
@AppSharedEntity
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class JpaAppMultiTenancyConfig
        extends JpaAppMinimalEntity {
    /**
     * Stored by constant name, so reordering the enum leaves saved rows valid.
     */
    @Enumerated(EnumType.STRING)
    private AppTenantStrategy strategy;

    /**
     * Loaded eagerly with its owner, so the map stays readable after the entity is detached.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String,String> properties;
}
