/*
 * Entity with no fields of its own, so everything it stores is inherited from AppEntity, and
 * Lombok's equals/hashCode compare only those inherited fields.
 */
package net.obnevex.protos.multitenancy.admin.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.multitenancy.admin.infra.MultiTenancyAdminModuleId;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserLogRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MultiTenancyAdminModuleId.NAME)
@AppSharedEntity
public class AppTenantUserLog extends AppEntity {

    @Override
    public AppTenantUserLogRef toRef() {
        // Narrows toRef's return type to AppTenantUserLogRef, built from this instance.
        return AppTenantUserLogRef.of(this);
    }

}
