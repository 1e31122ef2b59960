/*
 * Persistent entity that ties one subscription to a contract group, and also carries references to
 * the customer and the customer contract. Besides the module annotation it is marked UniqueName.
 * Lombok supplies accessors and an equality that includes inherited fields, and toRef converts the
 * entity into its reference type for other entities to point at.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
@UniqueName
public class VeoContractGroupSubscription extends AppEntity {

    private VeoContractGroupRef contractGroup;
    private VeoSubscriptionRef subscription;
    private InvcCustomerRef customer;
    private VeoCustomerContractRef contract;
    @Override
    public VeoContractGroupSubscriptionRef toRef() {
        return VeoContractGroupSubscriptionRef.of(this);
    }


}
