/*
 * Links one application user to one customer contract as a persistent module entity. Both sides
 * are kept as references, and the matching query data filters on exactly these two.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoCustomerContractUser extends AppEntity {
    private VeoCustomerContractRef contract;
    private AppUserRef user;

    /**
     * Wraps this contract-user link in its own reference type.
     */
    @Override
    public VeoCustomerContractUserRef toRef() {
        return VeoCustomerContractUserRef.of(this);
    }
}
