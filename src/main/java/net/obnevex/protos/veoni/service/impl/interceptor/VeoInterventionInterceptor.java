/*
 * Keeps VeoIntervention records consistent with the SIM cards, tracker boxes, vehicles and
 * subscriptions they act on, hooking into the entity's save lifecycle. Before an add or update,
 * one handler creates subscriptions for fleet expansions, then checks and moves hardware for each
 * intervention line. The same handler resolves the intervention's status, hard-deletes lines that
 * were dropped, and copies finished lines onto their subscriptions. After an add, a second handler
 * saves item mappings and lines against the now-identified intervention and reloads them from
 * storage. After an update, a third handler applies only the changes between stored and submitted
 * item mappings.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffApplier;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionPriority;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.model.VeoInterventionSubscriptionStatus;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.business.VeoCustomerContractBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Registers the class for VeoIntervention entities only; the annotation on each method picks the
 * lifecycle phases that method receives.
 */
@AppEntityInterceptor(
        module = "FleetViewManager",
        types = {VeoIntervention.class}
)
@Component
public class VeoInterventionInterceptor {

    // @Lazy makes Spring inject a proxy that resolves the bean on first call, so this module and
    // the customers module are not needed when this bean is built.
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    private AvlVehiclesModule vehiclesModule;

    // Used only to recompute a contract's readyToRun flag once an intervention line is finished.
    @Autowired
    private VeoCustomerContractBusiness business;


    // Works on the event's user value in place through three passes: a fleet-expansion pass that
    // builds new subscriptions, a per-line pass that validates and moves hardware, and a closing
    // pass that deletes dropped lines and syncs each remaining line with its subscription. Any
    // failed NAssert or thrown IllegalArgumentException stops the whole save.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The principal is read only to name the user in the customer-check error messages.
        AppPrincipal principal = event.getPrincipal();
        VeoIntervention value = (VeoIntervention) event.getUserValue();
        VeoInterventionStatusType status = value.getStatus();
        // The OPEN default is written back only after the fleet-expansion pass; the local value is
        // later compared against RESOLVED.
        if (status == null) {
            status = VeoInterventionStatusType.OPEN;
        }
        // For a fleet expansion, each line gets a brand-new subscription for its vehicle, SIM and
        // box, whatever the line's status.
        if (value.getType() == VeoInterventionType.FLEET_EXPANSION){
            List<VeoInterventionSubscription> interventionSubscription = value.getInterventionSubscription();
            for (VeoInterventionSubscription subscription : interventionSubscription) {
                // Here the SIM card is looked up by phone number only, while the box is looked up
                // through the line's reference.
                VeoSimCard simCard = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(subscription.getSimCard())).get();
                VeoTrackerBox box = veoModule.findTrackerBoxByRef(subscription.getTrackerBox()).get();

                NAssert.requireNamedNonBlank(box, "Box not found");
                NAssert.requireNamedNonBlank(simCard, "SIM Card not found");
                // A fleet-expansion line is rejected outright if its SIM is already flagged in
                // use.
                NAssert.requireNamedTrue(!simCard.isInUse(), "SIM card is already in use");
                NAssert.requireNamedNonBlank(subscription.getVehicleRegistrationNumber(), "Registration number cannot be empty");

                // When no vehicle has this registration number, a vehicle is created whose owner
                // is the main contact of the intervention's customer.
                AvlVehicle vehicle = vehiclesModule.findVehicleByQuery(new AvlVehicleQuery().whereRegistrationNumber()
                        .is(subscription.getVehicleRegistrationNumber())).orNull();

                if (vehicle == null) {
                    vehicle = new AvlVehicle();
                    vehicle.setRegistrationNumber(subscription.getVehicleRegistrationNumber());
                    vehicle.setModel(subscription.getVehicleModel());
                    vehicle.setVehicleOwner(customersModule.findCustomerByRef(value.getCustomer()).map(InvcCustomer::getMainContact).orNull());
                    vehicle = vehiclesModule.addVehicle(vehicle);
                }

                VeoSubscription sub = new VeoSubscription();
                sub.setVehicle(vehicle.toRef());
                sub.setSubscriptionType(subscription.getSubscriptionType());
                sub.setSimCard(simCard.toRef());
                sub.setTrackerBox(subscription.getTrackerBox());
                sub.setContract(value.getContract());
                sub.setCustomer(value.getCustomer());
                sub = veoModule.addSubscription(sub);
                // Writing the new subscription's reference back onto the line lets the later
                // passes find it through getSubscription().
                subscription.setSubscription(sub.toRef());
                // Only a DONE line marks the SIM and box as used and mounts the box on the vehicle
                // here; unfinished lines leave the hardware untouched.
                if (subscription.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                    simCard.setInUse(true);
                    box.setInUse(true);
                    box.setSimCard(simCard.toRef());
                    box.setCurrentVehicle(vehicle.toRef());
                    veoModule.updateSimCard(simCard);
                    veoModule.updateTrackerBox(box);
                }
            }
        }
        value.setStatus(status);
        // isDone starts true and is cleared by any line whose status is neither DONE nor CANCELED;
        // for lines DONE and CANCELED it stays true and the intervention becomes RESOLVED.
        boolean isDone = true;
        boolean changed = false;
        List<VeoInterventionSubscription> interventionSubscription = value.getInterventionSubscription();
        if (interventionSubscription != null) {
            for (VeoInterventionSubscription i : interventionSubscription) {
                String vehicleRegistrationNumber = i.getVehicleRegistrationNumber();
                // boxVehicle is the vehicle the line's box is currently mounted on, used below to
                // let a box be reassigned to the same vehicle.
                VeoTrackerBox box = veoModule.findTrackerBoxByRef(i.getTrackerBox()).orNull();
                AvlVehicle boxVehicle = null;
                if (box != null) {
                    boxVehicle = vehiclesModule.findVehicleByRef(box.getCurrentVehicle()).orNull();
                }
                // The vehicle lookup uses the registration number as submitted, before the
                // whitespace normalization below.
                AvlVehicle avlVehicle = vehiclesModule.findVehicleByQuery(new AvlVehicleQuery().whereRegistrationNumber()
                        .is(i.getVehicleRegistrationNumber())).orNull();
                VeoSubscription subscription = veoModule.findSubscriptionByRef(i.getSubscription()).orNull();
                // An unknown vehicle is always built in memory but stored only when the line is
                // DONE; otherwise the unsaved object is used just for the mounted-box lookup.
                if (avlVehicle == null) {
                    avlVehicle = new AvlVehicle();
                    avlVehicle.setRegistrationNumber(i.getVehicleRegistrationNumber());
                    avlVehicle.setModel(i.getVehicleModel());
                    avlVehicle.setVehicleOwner(customersModule.findCustomerByRef(value.getCustomer()).map(InvcCustomer::getMainContact).orNull());
                    // Only add vehicle if intervention will be DONE
                    if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                        avlVehicle = vehiclesModule.addVehicle(avlVehicle);
                        if(subscription != null) {
                        	subscription.setVehicle(avlVehicle.toRef());
                            veoModule.updateSubscription(subscription);
                        }
                    }
                }
                // oldBox is the box currently mounted on this vehicle and oldSimCard is the SIM
                // inside it; they back the reinstall exception and are released during
                // MAINTENANCE.
                VeoTrackerBox oldBox = veoModule.findTrackerBoxByQuery(new VeoTrackerBoxQuery().whereCurrentVehicle().is(avlVehicle.toRef())).orNull();
                VeoSimCard oldSimCard = null;
                if(oldBox != null && oldBox.getSimCard() != null) {
                    oldSimCard = veoModule.findSimCardById(oldBox.getSimCard().getId()).orNull();
                }

                if (box != null) {
                    // The box check passes when the box is free, when the operation is
                    // UNINSTALLATION, or when the line names the vehicle the box is already on.
                    NAssert.requireNamedTrue(!box.isInUse() || 
                    	i.getOperation() == VeoInterventionOperation.UNINSTALLATION || 
                    	i.getVehicleRegistrationNumber().equals(boxVehicle.getRegistrationNumber()),
                            "tracker box already in use");
                }
                if (vehicleRegistrationNumber != null) {
                    // Trims and replaces each whitespace run with one hyphen, e.g. "  AB 12   CD "
                    // becomes "AB-12-CD"; this normalized value is used for the subscription
                    // lookup further down.
                    vehicleRegistrationNumber = vehicleRegistrationNumber.trim().replaceAll("\\s+", "-");
                    i.setVehicleRegistrationNumber(vehicleRegistrationNumber);
                }
                // The line's SIM text is matched first against SIM names, then against phone
                // numbers.
                VeoSimCard simCard = veoModule.findSimCardByQuery(
                        new VeoSimCardQuery()
                                .whereName()
                                .is(i.getSimCard())
                ).orNull();
                if (simCard == null) {
                	simCard =veoModule.findSimCardByQuery(
                            new VeoSimCardQuery().wherePhoneNumber()
                                    .is(i.getSimCard())
                    ).orNull();
                    // Enforce requirement only at DONE
                    if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                    	NAssert.requireNamedTrue(simCard != null, "Sim card not found");
                        i.setSimCard(simCard.getName());
                    }
                }

                // A DONE line needs a SIM that is either free or is the very SIM already inside
                // the vehicle's current box, which allows reinstalling into the same device.
                if(i.getInterventionSubscriptionStatus()==VeoInterventionSubscriptionStatus.DONE){
                    NAssert.requireNamedTrue(simCard != null, "Sim card not found");
                    // allow reinstall into same device when old simcard belongs to same box
                    NAssert.requireNamedTrue(!simCard.isInUse() || (oldSimCard != null && simCard.getId().equals(oldSimCard.getId())),
                            "SimCard " + i.getSimCard() + " already in use");
                }

                // Once a line has cleared isDone it stays false for the rest of the loop.
                if (isDone) {
                    if (i.getInterventionSubscriptionStatus() != VeoInterventionSubscriptionStatus.DONE
                            && i.getInterventionSubscriptionStatus() != VeoInterventionSubscriptionStatus.CANCELED) {
                        isDone = false;
                    }
                }
                // INSTALLATION links the SIM and box to each other and mounts the box on the
                // vehicle; the saved SIM returned by updateSimCard replaces the local copy.
                if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE && i.getOperation() == VeoInterventionOperation.INSTALLATION) {
                    simCard.setInUse(true);
                    box.setSimCard(simCard.toRef());
                    box.setInUse(true);
                    simCard.setHolder(box.toRef());
                    box.setCurrentVehicle(avlVehicle.toRef());
                    simCard = veoModule.updateSimCard(simCard);
                    veoModule.updateTrackerBox(box);

                }
                // MAINTENANCE first frees the vehicle's previous SIM and box so the old box no
                // longer points at the vehicle, then gives the new pair to the vehicle and to the
                // line's subscription.
                if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE && i.getOperation() == VeoInterventionOperation.MAINTENANCE) {
                	// first release old assignments if any
                	if(oldSimCard != null) {
                		oldSimCard.setInUse(false);
                		oldSimCard.setHolder(null);
                		veoModule.updateSimCard(oldSimCard);
                	}
                	if(oldBox != null) {
                		oldBox.setSimCard(null);
                		oldBox.setInUse(false);
                		oldBox.setCurrentVehicle(null);
                		veoModule.updateTrackerBox(oldBox);
                	}
                	// assign new ones
                	simCard.setInUse(true);
                    box.setSimCard(simCard.toRef());
                    box.setInUse(true);
                    box.setCurrentVehicle(avlVehicle.toRef());
                    simCard.setHolder(box.toRef());
                    VeoSubscription s = veoModule.findSubscriptionById(i.getSubscription().getId()).orNull();
                    s.setSimCard(simCard.toRef());
                    s.setTrackerBox(box.toRef());
                    veoModule.updateSubscription(s);
                }
                // UNINSTALLATION clears the links in both directions, frees the SIM and box, and
                // removes both hardware references from the line's subscription.
                if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE && i.getOperation() == VeoInterventionOperation.UNINSTALLATION) {
                    simCard.setInUse(false);
                    box.setSimCard(null);
                    box.setInUse(false);
                    simCard.setHolder(null);
                    box.setCurrentVehicle(null);
                    veoModule.updateSimCard(simCard);
                    veoModule.updateTrackerBox(box);
                    VeoSubscription s = veoModule.findSubscriptionById(i.getSubscription().getId()).orNull();
                    s.setSimCard(null);
                    s.setTrackerBox(null);
                    veoModule.updateSubscription(s);
                }

                // For every DONE line, the first subscription matching the contract and the
                // normalized registration number receives the current box and SIM references.
                if (i.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                    List<VeoSubscription> subscriptions = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery()
                            .whereContract().is(value.getContract())
                            .whereVehicleRegistrationNumber().is(vehicleRegistrationNumber)
                    );
                    VeoSubscription subscription1=null;
                    if (subscriptions != null && !subscriptions.isEmpty()) {
                        subscription1=subscriptions.get(0);
                    }
                    NAssert.requireNamedTrue(subscription != null, "Subscription " + subscription.getId() + " not found");
                    subscription1.setTrackerBox(box.toRef());
                    subscription1.setSimCard(simCard.toRef());
                    veoModule.updateSubscription(subscription1);

                    // readyToRun is recomputed from the contract's vehicles, and the contract is
                    // saved only when the flag was unset or changes, which avoids needless writes.
                    VeoCustomerContract contract = veoModule.findCustomerContractByRef(value.getContract()).get();
                    if (contract != null) {
                        boolean b=business.checkVehiclesAreReady(value.getContract());
                        if (contract.getReadyToRun() == null || contract.getReadyToRun() != b) {
                            contract.setReadyToRun(b);
                            veoModule.updateCustomerContract(contract);
                        }
                    }

                }
            }
            // An empty line list never resolves the intervention; a non-empty list in which every
            // line is DONE or CANCELED sets RESOLVED.
            if (isDone && !interventionSubscription.isEmpty()) {
                if (!status.equals(VeoInterventionStatusType.RESOLVED)) {
                    changed = true;
                }
                value.setStatus(VeoInterventionStatusType.RESOLVED);
            }
            // The MEDIUM default is applied inside this block, so an intervention whose line list
            // is null keeps a null priority.
            VeoInterventionPriority priority = value.getPriority();
            if (priority == null) {
                priority = VeoInterventionPriority.MEDIUM;
            }
            value.setPriority(priority);

            // For users in the VeoCustomer group, the customer must be one of their related
            // customers. A blank customer is filled in only when exactly one relation exists; with
            // two or more it is rejected.
            if (AppFirewall.of().isAnyGroup(new String[]{"VeoCustomer"})) {
                List<InvcCustomerRef> cc = customersModule.findRelatedCustomerRefs();
                if (NBlankable.isBlank(value.getCustomer())) {
                    if (cc.size() == 1) {
                        value.setCustomer(cc.get(0));
                    } else {
                        throw new IllegalArgumentException("Invalid Customer User " + principal.getName());
                    }
                } else {
                    if (!cc.contains(value.getCustomer())) {
                        throw new IllegalArgumentException("Invalid Customer User " + principal.getName());
                    }
                }
            }
        }
        // These checks run after the customer may have been filled in above.
        NAssert.requireNamedNonBlank(value.getCustomer(), "customer");
        NAssert.requireNamedNonBlank(value.getName(), "name");
        NAssert.requireNamedNonBlank(value.getType(), "type");
        // Stored lines of this intervention whose id is missing from the submitted lines are
        // hard-deleted; ids that are not yet set are left out of the set. For example, stored
        // lines a, b and c with submitted lines a and one new line delete b and c.
        if (interventionSubscription != null) {
            List<VeoInterventionSubscription> existingSubscriptions = veoModule.findInterventionSubscriptionsByQuery(
                    new VeoInterventionSubscriptionQuery()
                            .whereIntervention().is(value.toRef())
            );

            Set<String> frontendSubscriptionIds = interventionSubscription.stream()
                    .map(AppMinimalEntity::getId)
                    .filter(id -> !NBlankable.isBlank(id))
                    .collect(Collectors.toSet());

            List<VeoInterventionSubscription> subscriptionsToDelete = existingSubscriptions.stream()
                    .filter(sub -> !frontendSubscriptionIds.contains(sub.getId()))
                    .collect(Collectors.toList());

            for (VeoInterventionSubscription subToDelete : subscriptionsToDelete) {
                // Each delete runs inside Sudo.runPrivileged, so it does not depend on the current
                // user's permission to remove lines.
                Sudo.runPrivileged(() -> {
                    veoModule.removeInterventionSubscription(subToDelete.getId(), RemoveStrategy.HARD);
                });
            }
        }

        List<VeoInterventionSubscription> interventionSubscriptions = value.getInterventionSubscription();

        if (interventionSubscriptions != null && !interventionSubscriptions.isEmpty()) {
            // The entity gets a fresh ArrayList copy of its lines while the loop below walks the
            // original list.
            List<VeoInterventionSubscription> updatedSubscriptions = new ArrayList<>(interventionSubscriptions);
            value.setInterventionSubscription(updatedSubscriptions);

            // Every line must reference an existing subscription; if one does not, an
            // IllegalArgumentException aborts the whole save.
            for (VeoInterventionSubscription intSub : interventionSubscriptions) {
                VeoSubscriptionRef subscriptionRef = intSub.getSubscription();
                NOptional<VeoTrackerBox> trackerBox = veoModule.findTrackerBoxByRef(intSub.getTrackerBox());
                // The box's model is captured so it can be copied onto the subscription whenever
                // the line sets a box.
                VeoTrackerBoxModelRef model = trackerBox.isPresent() ? trackerBox.get().getModel() : null;
                if (subscriptionRef != null && !NBlankable.isBlank(subscriptionRef.getId())) {
                    NOptional<VeoSubscription> subscriptionOpt = veoModule.findSubscriptionById(subscriptionRef.getId());

                    if (subscriptionOpt.isPresent()) {
                        VeoSubscription subscription = subscriptionOpt.get();
                        NOptional<VeoInterventionSubscription> existingSubOpt = veoModule.findInterventionSubscriptionById(intSub.getId());

                        // For a line that is already stored, only non-null submitted fields are
                        // merged into the stored copy.
                        if (!existingSubOpt.isBlank()) {
                            VeoInterventionSubscription existingSub = existingSubOpt.get();

                            // Status rules: DONE is copied only when an operation is set, and any
                            // other status is copied as is. A DONE line with no operation
                            // therefore keeps its stored status.
                            if (intSub.getOperation() != null && intSub.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                                existingSub.setInterventionSubscriptionStatus(VeoInterventionSubscriptionStatus.DONE);
                            } else if (intSub.getInterventionSubscriptionStatus() != VeoInterventionSubscriptionStatus.DONE) {
                                existingSub.setInterventionSubscriptionStatus(intSub.getInterventionSubscriptionStatus());
                            }
                            if (intSub.getVehicleModel() != null) {
                                existingSub.setVehicleModel(intSub.getVehicleModel());
                            }
                            if (intSub.getSubscriptionType() != null) {
                                existingSub.setSubscriptionType(intSub.getSubscriptionType());
                            }
                            if (intSub.getVehicleRegistrationNumber() != null) {
                                existingSub.setVehicleRegistrationNumber(intSub.getVehicleRegistrationNumber());
                            }
                            if (intSub.getOperation() != null) {
                                existingSub.setOperation(intSub.getOperation());
                            }
                            if (intSub.getSimCard() != null) {
                                existingSub.setSimCard(intSub.getSimCard());
                            }
                            if (intSub.getTrackerBox() != null) {
                                existingSub.setTrackerBox(intSub.getTrackerBox());
                            }
                            // The subscription takes the line's vehicle, type, box and SIM data
                            // only when the line is DONE, and is saved only in that case.
                            if (intSub.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                                if (intSub.getVehicleModel() != null) {
                                    subscription.setVehicleModel(intSub.getVehicleModel());
                                }
                                if (intSub.getSubscriptionType() != null) {
                                    subscription.setSubscriptionType(intSub.getSubscriptionType());
                                }
                                if (intSub.getVehicleRegistrationNumber() != null) {
                                    subscription.setVehicleRegistrationNumber(intSub.getVehicleRegistrationNumber());
                                }
                                if (intSub.getTrackerBox() != null) {
                                    subscription.setTrackerBox(intSub.getTrackerBox());
                                    if (model != null) {
                                        subscription.setTrackerBoxModel(model);
                                    }
                                }
                                if (intSub.getSimCard() != null) {
                                    // The line's SIM text is stored on the subscription as its SIM
                                    // card serial number.
                                    subscription.setSimCardSerialNumber(intSub.getSimCard());
                                }

                            }
                            if (intSub.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                                veoModule.updateSubscription(subscription);
                            }

                            veoModule.updateInterventionSubscription(existingSub);
                        } else {
                            if (intSub.getInterventionSubscriptionStatus() == VeoInterventionSubscriptionStatus.DONE) {
                                if (intSub.getVehicleModel() != null) {
                                    subscription.setVehicleModel(intSub.getVehicleModel());
                                }
                                if (intSub.getSubscriptionType() != null) {
                                    subscription.setSubscriptionType(intSub.getSubscriptionType());
                                }
                                if (intSub.getVehicleRegistrationNumber() != null) {
                                    subscription.setVehicleRegistrationNumber(intSub.getVehicleRegistrationNumber());
                                }
                                if (intSub.getTrackerBox() != null) {
                                    subscription.setTrackerBox(intSub.getTrackerBox());
                                    if (model != null) {
                                        subscription.setTrackerBoxModel(model);
                                    }
                                }
                                if (intSub.getSimCard() != null) {
                                    subscription.setSimCardSerialNumber(intSub.getSimCard());
                                }
                            }
                            veoModule.updateSubscription(subscription);
                            veoModule.addInterventionSubscription(intSub);
                        }
                    } else
                        throw new IllegalArgumentException("Subscription not found for ID: " + subscriptionRef.getId());
                } else {
                    throw new IllegalArgumentException("Invalid subscription reference in intervention subscription");
                }
            }
        }
    }


    // Runs after the intervention has been added, so toRef() points at a stored entity. It
    // normalizes registration numbers, saves item mappings linked to the parent, adds or updates
    // each line, then reloads mappings and lines from storage so the returned value matches what
    // was saved.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD}
    )
    public void onAddIntervention(AppInterceptorEvent event) {
        VeoIntervention intervention = (VeoIntervention) event.getUserValue();
        // The principal is read here but not used further in this handler.
        AppPrincipal principal = event.getPrincipal();
        List<VeoInterventionSubscription> interventionSubscription = intervention.getInterventionSubscription();
        for (VeoInterventionSubscription i : interventionSubscription) {
            String vehicleRegistrationNumber = i.getVehicleRegistrationNumber();
            if (vehicleRegistrationNumber != null) {
                // Uses the same whitespace-to-hyphen normalization as the before-save pass.
                vehicleRegistrationNumber = vehicleRegistrationNumber.trim().replaceAll("\\s+", "-");
                i.setVehicleRegistrationNumber(vehicleRegistrationNumber);
            }
        }
        // Save mappings if any
        if (intervention.getItemMappings() != null) {
            for (VeoInterventionItemMapping mapping : intervention.getItemMappings()) {

                // The parent reference is set before saving so each mapping is stored under this
                // intervention.
                mapping.setIntervention(intervention.toRef());
                veoModule.addInterventionItemMapping(mapping);
            }
        }

        // Reload mappings for return
        intervention.setItemMappings(
                veoModule.findInterventionItemMappingsByQuery(
                        new VeoInterventionItemMappingQuery().whereIntervention().is(intervention.toRef())
                )
        );
        
        if (intervention.getInterventionSubscription() != null) {
            for (VeoInterventionSubscription subscription : intervention.getInterventionSubscription()) {
                // Lines already stored by the before-save pass are updated rather than added
                // again, which avoids duplicates.
                subscription.setIntervention(intervention.toRef());
                
                // Vérifier si la subscription existe déjà
                NOptional<VeoInterventionSubscription> existingSubscription = 
                    veoModule.findInterventionSubscriptionById(subscription.getId());
                
                if (existingSubscription.isEmpty()) {
                    // Si elle n'existe pas, l'ajouter
                    veoModule.addInterventionSubscription(subscription);
                } else {
                    // Si elle existe déjà, la mettre à jour avec les nouvelles données
                    veoModule.updateInterventionSubscription(subscription);
                }
            }
        }


        // The line list is replaced with what storage holds for this intervention, dropping any
        // line that was not saved.
        intervention.setInterventionSubscription(
                veoModule.findInterventionSubscriptionsByQuery(
                        new VeoInterventionSubscriptionQuery().whereIntervention().is(intervention.toRef())
                )
        );
    }


    // After an update, item mappings are reconciled by difference instead of being deleted and
    // re-added.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_UPDATE}
    )
    public void onUpdateIntervention(AppInterceptorEvent event) {
        VeoIntervention intervention = (VeoIntervention) event.getUserValue();
        AppPrincipal principal = event.getPrincipal();

        // oldMappings is the stored state and newMappings is the submitted state, with each
        // mapping pointed at this intervention.
        List<VeoInterventionItemMapping> oldMappings =
                veoModule.findInterventionItemMappingsByQuery(
                        new VeoInterventionItemMappingQuery().whereIntervention().is(intervention.toRef())
                );
        List<VeoInterventionItemMapping> newMappings =
                intervention.getItemMappings() != null ? intervention.getItemMappings().stream()
                        .peek(x -> x.setIntervention(intervention.toRef()))
                        .toList()
                        : List.of();

        // Mappings are matched by the id of their intervention item, so one stored and one
        // submitted mapping for the same item are paired.
        NCollectionDiff.of(oldMappings,
                newMappings.stream()
                        .peek(x -> x.setIntervention(intervention.toRef())).toList())
                .idResolver(x -> x.getInterventionItem().getId())
                .diff().apply(new NCollectionDiffApplier<>() {
                    // A mapping with no stored counterpart is added.
                    @Override
                    public void add(VeoInterventionItemMapping addedValue, NCollectionDiff<VeoInterventionItemMapping> nCollectionDiff) {
                        veoModule.addInterventionItemMapping(addedValue);
                    }

                    // A stored mapping with no submitted counterpart is hard-deleted.
                    @Override
                    public void remove(VeoInterventionItemMapping removeValue, NCollectionDiff<VeoInterventionItemMapping> nCollectionDiff) {
                        veoModule.removeInterventionItemMapping(removeValue.getId(), RemoveStrategy.HARD);
                    }

                    @Override
                    public void update(VeoInterventionItemMapping newValue, VeoInterventionItemMapping toUpdateValue, NCollectionDiff<VeoInterventionItemMapping> nCollectionDiff) {
                        // Only the quantity is copied onto the stored mapping; every other stored
                        // field keeps its value.
                        toUpdateValue.setQuantity(newValue.getQuantity());
                        veoModule.updateInterventionItemMapping(toUpdateValue);
                    }
                });
        // Mappings are reloaded from storage so the returned intervention shows the reconciled
        // list.
        intervention.setItemMappings(veoModule.findInterventionItemMappingsByQuery(
                new VeoInterventionItemMappingQuery().whereIntervention().is(intervention.toRef())
        ));
    }
}
