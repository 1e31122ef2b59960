/*
 * Persistent entity for a group within a customer contract. It holds references to its user link,
 * its subscription link and the contract, plus stored vehicle and user counts. The counts are
 * plain ints, so they read zero until a caller sets them. Lombok's equality includes the inherited
 * fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoContractGroup extends AppEntity {
    private VeoContractGroupUserRef contractGroupUser;
    /**
     * The field is typed as a group-subscription reference even though its name says vehicle.
     */
    private VeoContractGroupSubscriptionRef contractGroupVehicle;
    private VeoCustomerContractRef contract;
    private int vehiclesCount;
    private int usersCount;

    @Override
    public VeoContractGroupRef toRef() {
        return VeoContractGroupRef.of(this);
    }

}
