/*
 * Records a suspension period for one subscription as a Lombok @Data bean whose equality also
 * includes the fields of AppEntity. The period is held as two Instants, and toRef converts the
 * record to its own reference type.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
@TypeScriptModel("FleetViewManager")
public class VeoSubscriptionSuspension extends AppEntity {
    private VeoSubscriptionRef subscription;
    /**
     * Nothing here checks that startDate comes before endDate, and either one may be null.
     */
    private Instant startDate;
    private Instant endDate;
    /**
     * Registration number, subscription type and contract are stored here as well as being
     * reachable through the subscription ref, and nothing in this class keeps them matching.
     */
    private String vehicleRegistrationNumber;
    private VeoSubscriptionTypeRef subscriptionType;
    private VeoCustomerContractRef contract;

    @Override
    public VeoSubscriptionSuspensionRef toRef(){
        return VeoSubscriptionSuspensionRef.of(this);
    }
}
