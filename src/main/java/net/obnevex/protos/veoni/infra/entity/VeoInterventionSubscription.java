/*
 * Records what one intervention does to one subscription: the operation, the current SIM card and
 * tracker, the subscription type, and the vehicle model and registration. Each entry also carries
 * its own progress status, and toRef wraps it as a VeoInterventionSubscriptionRef.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionSubscriptionStatus;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
public class VeoInterventionSubscription extends AppEntity {

    VeoSubscriptionRef subscription;//L'abonnement
    VeoInterventionRef intervention;    //Lien vers l'intervention
    VeoInterventionOperation operation;//la réinstallation/suppression/diagnostic
    /**
     * Kept as a plain String rather than a reference, so nothing here matches it against a SIM
     * card record.
     */
    String simCard; //la matriculle de la carte sim actuelle
    VeoTrackerBoxRef trackerBox; // Le Traker actuel
    VeoSubscriptionTypeRef subscriptionType;
    AvlVehicleModelRef vehicleModel;
    /**
     * The registration is a free String with no format check, unlike the vehicle model, which is
     * held as a reference.
     */
    String vehicleRegistrationNumber;
    VeoInterventionSubscriptionStatus interventionSubscriptionStatus = VeoInterventionSubscriptionStatus.TODO;

    @Override
    public VeoInterventionSubscriptionRef toRef() {
        return VeoInterventionSubscriptionRef.of(this);
    }

}
