/*
 * Concrete persistent entity for the multi-tenancy configuration, shared and generated as a
 * TypeScript model under the Core module; all of its state and behaviour come from the base class.
 */
package net.obnevex.protos.drivers.multitenancy.infra.entity;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppMultiTenancyConfigRef;

@AppSharedEntity
@AppPersistentEntity(module = "Core")
@TypeScriptModel("Core")
public class AppMultiTenancyConfig extends AppMultiTenancyConfigBase {
    /**
     * Delegates to the base implementation unchanged.
     */
    @Override
    public AppMultiTenancyConfigRef toRef() {
        return super.toRef();
    }
}
