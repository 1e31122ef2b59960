/*
 * Domain form of a claim, with the same customer, type, status, priority and elements as
 * JpaVeoClaim. Here the customer is a typed InvcCustomerRef, and there is also a calculated list
 * of subscriptions that is not among JpaVeoClaim's columns.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.model.VeoClaimPriority;
import net.obnevex.protos.veoni.infra.model.VeoClaimStatusType;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoClaim extends AppEntity {
    private InvcCustomerRef customer;
    private VeoClaimType type;
    private VeoClaimStatusType status;
    private VeoClaimPriority priority;
    /**
     * A plain list here, while in JpaVeoClaim the same field is a many-to-many link.
     */
    private List<VeoClaimItem> elements;
    /**
     * The subscriptions the claim is about: stored as VeoClaimSubscription rows by the claim's
     * interceptor, and read back from them after each add or update.
     */
    @CalculatedField
    private List<VeoClaimSubscription> selectedSubscriptions;

    /**
     * Builds the claim's typed reference; JpaVeoIntervention declares VeoClaimRef as the required
     * type of its claim columns.
     */
    @Override
    public VeoClaimRef toRef() {
        return VeoClaimRef.of(this);
    }
}
