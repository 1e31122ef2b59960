package net.obnevex.protos.modules.products.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.products.infra.InvrProductsModuleId;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;

/**
 * Equality and hash include inherited fields because Lombok calls the superclass, and the home
 * institution that the stored unit keeps.
 */
@AppPersistentEntity(module = InvrProductsModuleId.NAME)
@TypeScriptModel(InvrProductsModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrProductUnit extends AppEntity {
    private AppHomeInstitutionRef homeInstitution;

    @Override
    public InvrProductUnitRef toRef() {
        return InvrProductUnitRef.of(this);
    }
}
