/*
 * Derives and checks subscription fields before each save, then keeps related records in step
 * afterwards. Before add or update, the first handler defaults the vehicle type, copies details
 * from a linked vehicle, takes the customer from the contract, builds the name, and sets the
 * installed flag and status. After add, update, removal or unremove, the second handler recounts
 * the contract's subscriptions and refreshes the old and new sim card and tracker box. It
 * recomputes contract readiness on add and removals, saves the contract once if either value
 * changed, and on update refreshes the contract group subscriptions that reference this
 * subscription.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.util.AppInfraUtils;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.business.VeoCustomerContractBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "FleetViewManager",
        types = VeoSubscription.class)
@Component
public class VeoSubscriptionInterceptor {

    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoicesModule;

    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    @Lazy
    private AvlVehiclesModule avlVehiclesModule;

    @Autowired
    @Lazy
    private InvcCustomersModule InvcCustomersModule;

    @Autowired
    @Lazy
    private InvrProductsModule products;

    @Autowired
    @Lazy
    private InvcSuppliersModule suppliers;

    @Autowired
    @Lazy
    private InvrProductsModule invrProductsModule;

    @Autowired
    @Lazy
    private VeoCustomerContractBusiness veoCustomerContractBusiness;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoSubscription t = (VeoSubscription) event.getUserValue();
        event.getPrincipal();

        // orNull() leaves contract null when the reference does not resolve; the customer is then
        // cleared below.
        VeoCustomerContract contract = veoModule.findCustomerContractByRef(t.getContract()).orNull();

        // vehicleType0 is the type used in the generated name; a type copied later from the linked
        // vehicle changes the stored type but not this variable.
        AvlVehicleType vehicleType0 = null;
        if (t.getVehicleType() == null) {
            // A subscription without a vehicle type gets the type that findOrCreateVehicleType
            // returns for Autre.
            vehicleType0 = avlVehiclesModule.findOrCreateVehicleType("Autre").get();
            t.setVehicleType(vehicleType0.toRef());
        } else {
            vehicleType0 = avlVehiclesModule.findVehicleTypeByRef(t.getVehicleType()).orNull();
        }

        if (t.getSimCard() != null) {
            // A sim card reference with a blank short name counts as no sim card, which also keeps
            // it out of the installed check below.
            t.setSimCard(
                    NBlankable.isBlank(t.getSimCard().getShortName()) ? null : t.getSimCard()
            );
        }

        String vehicleRegistrationNumber = t.getVehicleRegistrationNumber();
        if (vehicleRegistrationNumber != null) {
            // Only a registration number set on the subscription is formatted; one copied from the
            // linked vehicle below is stored as the vehicle holds it.
            vehicleRegistrationNumber = avlVehiclesModule.formatRegistrationNumber(vehicleRegistrationNumber);
            t.setVehicleRegistrationNumber(vehicleRegistrationNumber);
        }
        AvlVehicleRef vehicleRef = t.getVehicle();
        if (!NBlankable.isBlank(vehicleRef)) {
            // A non-blank vehicle reference must resolve, since get() is called without a
            // fallback; each non-blank vehicle field overrides what the subscription held.
            AvlVehicle avlVehicle = avlVehiclesModule.findVehicleByRef(vehicleRef).get();

            if (!NBlankable.isBlank(avlVehicle.getModel())) {
                t.setVehicleModel(avlVehicle.getModel());
            }
            if (!NBlankable.isBlank(avlVehicle.getType())) {
                t.setVehicleType(avlVehicle.getType());
            }
            if (!NBlankable.isBlank(avlVehicle.getRegistrationNumber())) {
                t.setVehicleRegistrationNumber(avlVehicle.getRegistrationNumber());
            }
        }
        // The customer always follows the contract, so any customer set directly on the
        // subscription is replaced.
        if (contract != null) {
            InvcCustomerRef customer = contract.getCustomer();
            t.setCustomer(customer);
        } else {
            t.setCustomer(null);
        }

        // Example: subscription type GPS, vehicle type Truck and registration AB-123-CD give
        // GPS-Truck-AB-123-CD; each missing part becomes a question mark.
        String expectedSubscriptionName = NMsg.ofC("%s-%s-%s",
                NOptional.of(t.getSubscriptionType()).then(x -> x.getName()).orElse("?"),
                NOptional.of(vehicleType0).then(x -> x.getName()).orElse("?"),
                NOptional.of(t.getVehicleRegistrationNumber()).orElse("?")
        ).toString();

        t.setName(expectedSubscriptionName);
        // Name uniqueness is checked within the contract and enforced only on add. It tests the
        // generated name, and only with a registration number, as several vehicles may still
        // lack one.
        if (event.isAdd() && !NBlankable.isBlank(t.getVehicleRegistrationNumber())) {
            List<VeoSubscription> sameName = veoModule.findSubscriptionsByQuery(
                    new VeoSubscriptionQuery()
                            .whereContract().is(t.getContract())
                            .whereName().is(t.getName())
            );
            // Throws when any subscription in the same contract already carries this name.
            NAssert.requireNamedTrue(sameName.isEmpty(), "a Subscription with the same name exists");
        }

        // Installed means all five links are set: sim card, vehicle, tracker box, customer and
        // contract.
        t.setInstalled(
                NBlankable.isNonBlank(t.getSimCard())
                        && NBlankable.isNonBlank(t.getVehicle())
                        && NBlankable.isNonBlank(t.getTrackerBox())
                        && NBlankable.isNonBlank(t.getCustomer())
                        && NBlankable.isNonBlank(t.getContract())
        );

        // A missing status defaults to PENDING, and a PENDING subscription that is installed moves
        // to ACTIVE; other statuses are left as they are, and nothing here moves a status back
        // when links are removed.
        if (t.getStatus() == null) {
            t.setStatus(VeoSubscriptionStatus.PENDING);
        }

        if (t.getStatus() == VeoSubscriptionStatus.PENDING) {
            if (t.isInstalled()) {
                t.setStatus(VeoSubscriptionStatus.ACTIVE);
            }
        }
    }


    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
            AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
            AppEntityInterceptorPhase.AFTER_UNREMOVE,
            AppEntityInterceptorPhase.AFTER_UPDATE
    })
    public void onAfterAddOrUpdateOrRemove(AppInterceptorEvent event) {
        VeoSubscription subscription = (VeoSubscription) event.getUserValue();
        boolean contractMustBeUpdated = false;
        VeoCustomerContract contract = veoModule.findCustomerContractByRef(subscription.getContract()).orNull();
        if (contract != null) {
            // The vehicle count is the number of subscriptions the query finds for the contract
            // after the change; it is cast to int and marks the contract for saving only when it
            // differs.
            long count = veoModule.countSubscriptionsByQuery(new VeoSubscriptionQuery()
                    .whereContract().is(subscription.getContract()));
            if (contract.getVehiclesCount() != count) {
                contract.setVehiclesCount((int) (count));
                contractMustBeUpdated = true;
            }

        }

        String vehicleRegistrationNumber = subscription.getVehicleRegistrationNumber();
        if (vehicleRegistrationNumber != null) {
            // Trims the number and turns each whitespace run into one dash, so " AB 123  CD "
            // becomes AB-123-CD.
            vehicleRegistrationNumber = vehicleRegistrationNumber.trim().replaceAll("\\s+", "-");
            subscription.setVehicleRegistrationNumber(vehicleRegistrationNumber);
        }

        VeoSubscription previous = (VeoSubscription) event.getPreviousValue();
        //SIM CARD
        {
            VeoSimCardRef oldSimCard = previous == null ? null : previous.getSimCard();
            VeoSimCardRef newSimCard = subscription.getSimCard();
            // A previous sim card reference without an id is treated as no previous card.
            if (oldSimCard != null && oldSimCard.getId() == null) {
                oldSimCard = null;
            }
            // The previous card is passed to updateSimCard on every after-event, whether or not it
            // was replaced.
            if (oldSimCard != null) {
                veoModule.updateSimCard(oldSimCard);
            }
            // A new non-blank card is handled only when it differs from the previous one; an
            // unchanged card falls through both branches untouched.
            if (newSimCard != null && !NBlankable.isBlank(newSimCard.getShortName())
                    && (oldSimCard == null || (oldSimCard != null && !Objects.equals(newSimCard, oldSimCard)))) {
                if (newSimCard.getId() == null) {
                    // A card known only by short name is created with that text as short name,
                    // name and phone number, and the subscription is pointed at the new card.
                    VeoSimCard addedSimCard = new VeoSimCard();
                    addedSimCard.setShortName(newSimCard.getShortName());
                    addedSimCard.setName(newSimCard.getShortName());
                    addedSimCard.setPhoneNumber(newSimCard.getShortName());
                    veoModule.safeAddSimCard(addedSimCard);
                    subscription.setSimCard(addedSimCard.toRef());
                } else {
                    veoModule.updateSimCard(newSimCard);
                }
            } else if (newSimCard == null || NBlankable.isBlank(newSimCard.getShortName())) {
                // A missing or blank new card leaves the subscription without a sim card.
                subscription.setSimCard(null);
            }
        }

        //TRACKER BOX
        {
            VeoTrackerBoxRef newBox = subscription.getTrackerBox();
            VeoTrackerBoxRef oldBox = previous == null ? null : previous.getTrackerBox();
            // Same pattern as for sim cards: the previous box is always refreshed and the new one
            // only when it differs, so an unchanged box is updated once.
            if (oldBox != null) {
                veoModule.updateTrackerBox(oldBox);
            }
            if (newBox != null) {
                if (!Objects.equals(newBox, oldBox)) {
                    //a new tracker box was assigned
                    veoModule.updateTrackerBox(newBox);
                }
            }
        }

        // Readiness is recomputed only on add and removals, not on update or unremove; a null
        // stored value always counts as a change.
        if (event.isAdd() || event.isHardRemove() || event.isSoftRemove()) {
            if (contract != null) {
                boolean readyToRun = veoCustomerContractBusiness.checkVehiclesAreReady(subscription.getContract());
                if (contract.getReadyToRun() == null || contract.getReadyToRun() != readyToRun) {
                    contract.setReadyToRun(readyToRun);
                    contractMustBeUpdated = true;
                }

            }
        }

        // Count and readiness changes share one contract save.
        if (contractMustBeUpdated) {
            veoModule.updateCustomerContract(contract);
        }

        if (event.isUpdate()) {
            if (previous != null) {
                if (
                        (!AppInfraUtils.equalsById(previous.getVehicleType(), subscription.getVehicleType()))
                                || (!AppInfraUtils.equalsById(previous.getSimCard(), subscription.getSimCard()))
                                || (!AppInfraUtils.equalsById(previous.getTrackerBox(), subscription.getTrackerBox()))
                                || (!AppInfraUtils.equalsById(previous.getSubscriptionType(), subscription.getSubscriptionType()))
                                || (!AppInfraUtils.equalsById(previous.getVehicleModel(), subscription.getVehicleModel()))
                                || (!AppInfraUtils.equalsById(previous.getVehicle(), subscription.getVehicle()))
                ) {
                    //any change in these fields requires refreshing the contract group
                    //subscriptions that refer to this subscription.
                    List<VeoContractGroupSubscription> subs = veoModule.findContractGroupSubscriptionsByQuery(
                            new VeoContractGroupSubscriptionQuery()
                                    .whereSubscription().is(subscription.toRef())
                    );
                    // Each referencing group subscription is given a fresh reference to this
                    // subscription and saved individually.
                    subs.forEach(sub -> {
                        sub.setSubscription(subscription.toRef());
                        veoModule.updateContractGroupSubscription(sub);
                    });
                }
            }
        }
    }

}
