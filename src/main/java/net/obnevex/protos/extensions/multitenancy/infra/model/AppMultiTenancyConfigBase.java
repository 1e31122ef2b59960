package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppMultiTenancyConfigRef;

/**
 * The multi-tenancy settings of the whole installation: how tenants are told apart, and free
 * properties.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Core")
public class AppMultiTenancyConfigBase extends AppMinimalEntity {
    private AppTenantStrategy strategy;
    private Map<String, String> properties;

    @Override
    public AppMultiTenancyConfigRef toRef() {
        return AppMultiTenancyConfigRef.of(this);
    }
}
