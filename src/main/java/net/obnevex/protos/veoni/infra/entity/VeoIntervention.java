/*
 * Holds one intervention: its customer, contract, type, priority, status, start date, responsible
 * user and operation, plus lists of item mappings and subscription entries. Lombok generates the
 * accessors, equals, hashCode and toString over these fields, and toRef turns the entity into its
 * reference type.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionPriority;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
public class VeoIntervention extends AppEntity {

    /**
     * This is a primitive, so an unset number reads as 0 rather than null.
     */
    long number;
    InvcCustomerRef customer;
    VeoInterventionType type;
    VeoInterventionPriority priority;
    VeoInterventionStatusType status;
    VeoCustomerContractRef contract;

    /**
     * Both lists take part in equals and hashCode along with the AppEntity state, since callSuper
     * is true. A null list and an empty list therefore compare as unequal.
     */
    List<VeoInterventionItemMapping> itemMappings;
    List<VeoInterventionSubscription> interventionSubscription;
    VeoClaimRef claim;
    Instant startDate;
    AppUserRef responsible;
    VeoInterventionOperation operation;

    /**
     * Returns the narrower VeoInterventionRef type, built by passing this entity to
     * VeoInterventionRef.of.
     */
    @Override
    public VeoInterventionRef toRef() {
        return VeoInterventionRef.of(this);
    }
}
