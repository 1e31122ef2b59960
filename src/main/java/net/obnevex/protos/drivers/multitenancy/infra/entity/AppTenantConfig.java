/*
 * Tenant configuration entity, persisted and shared in the Core module and generated as a
 * TypeScript model; it adds copying through clone and conversion to a reference object.
 */
package net.obnevex.protos.drivers.multitenancy.infra.entity;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppTenantConfigRef;

@AppSharedEntity
@AppPersistentEntity(module = "Core")
@TypeScriptModel("Core")
public class AppTenantConfig extends AppTenantConfigBase implements Cloneable {
    @Override
    public AppTenantConfig copy() {
        return clone();
    }

    /**
     * The cast assumes the base class's clone returns an instance of this runtime class; copy
     * depends on this override.
     */
    @Override
    protected AppTenantConfig clone() {
        return (AppTenantConfig) super.clone();
    }

    public AppTenantConfigRef toRef() {
        return AppTenantConfigRef.of(this);
    }
}
