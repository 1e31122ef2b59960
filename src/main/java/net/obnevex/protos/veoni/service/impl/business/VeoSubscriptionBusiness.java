/*
 * Subscription-centred queries for the FleetViewManager module, combining the subscription and
 * tracker box services with the vehicles and customers modules. Map markers are built one per
 * subscription from the position of its tracker box, with a label coloured by subscription tier.
 * Lookups by vehicle registration number and by box serial number return subscription refs; the
 * serial lookup also registers a tracker box for a serial that is not yet known. Vehicle listing
 * resolves the current user to a customer and narrows the result to vehicles on that customer's
 * subscriptions, except for privileged users and members of the VeoManager group.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.markers.infra.AvlMapMarker;
import net.obnevex.protos.vehicles.markers.infra.AvlMarkerLabel;
import net.obnevex.protos.vehicles.markers.infra.AvlMarkerPosition;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VehicleVerificationRequest;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxService;

import org.springframework.beans.factory.annotation.Autowired;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoSubscriptionBusiness {

    @Autowired
    VeoSubscriptionService subscriptionService;

    @Autowired
    AvlVehiclesModule vehiclesModule;

    @Autowired
    VeoTrackerBoxService boxService;

    @Autowired
    private InvcCustomersModule customersModule;

    @Autowired
    private VeoSubscriptionRepo repo;

    private final int VEHICLE_AVAILABLE = 0;
    private final int TYPE_INCOMPATIBLE = 1;
    private final int VEHICLE_UNAVAILABLE = 2;

    /**
     * Each subscription in the query result must have a tracker box that can be found by its ref,
     * because the lookup is unwrapped with get. Marker latitude and longitude come from the box,
     * the title is the box serial number, and the label text is the name on the subscription's box
     * ref.
     */
    public List<AvlMapMarker> findMarkers(VeoSubscriptionQuery query) {
        List<AvlMapMarker> markers = new ArrayList<>();
        List<VeoSubscription> subscriptions = subscriptionService.findSubscriptionsByQuery(query);
        for (VeoSubscription subscription : subscriptions) {
            VeoTrackerBox box = boxService.findTrackerBoxByRef(subscription.getTrackerBox()).get();
            AvlMapMarker marker = new AvlMapMarker();
            AvlMarkerPosition position = new AvlMarkerPosition();
            position.setLat(box.getLatitude());
            position.setLng(box.getLongitude());
            marker.setPosition(position);
            marker.setTitle(box.getSerialNumber());
            marker.setVehicle(subscription.getVehicle());
            AvlMarkerLabel label = new AvlMarkerLabel();
            // A missing subscription type gives the empty name, which colours the label black, as
            // do Basic and any unknown name; Gold, Diamond and Platinum give gold, blue and green.
            String subscriptionName = NOptional.of(subscription.getSubscriptionType()).then(x -> x.getName()).orElse("");
            label.setColor(subscriptionName.equals("Gold") ? "gold" : subscriptionName.equals("Basic") ? "black"
                    : subscriptionName.equals("Diamond") ? "blue" : subscriptionName.equals("Platinum") ? "green"
                            : "black");
            label.setText(subscription.getTrackerBox().getName());
            marker.setLabel(label);
            marker.setOptions(new HashMap<>());
            // The vehicle type name is exposed under the option key type and is empty when the
            // subscription has none.
            String vehicleType = NOptional.of(subscription.getVehicleType()).then(x -> x.getName()).orElse("");
            marker.getOptions().put("type", vehicleType);
            markers.add(marker);
        }
        return markers;
    }

    public List<VeoSubscriptionRef> findSubscriptionsByVehicleSerialNumber(VehicleVerificationRequest request) {
        String registrationNumber = request.getRegistrationNumber();
        // Returns refs of the subscriptions whose vehicle has the request's registration number.
        List<VeoSubscriptionRef> list = subscriptionService.findSubscriptionRefsByQuery(new VeoSubscriptionQuery().whereVehicleRegistrationNumber().is(registrationNumber));
        if (list.isEmpty()) {
            List<AvlVehicle> vehicles = vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery().whereRegistrationNumber().is(registrationNumber));
            if (vehicles.isEmpty()) {
                return list;
            }
        }
        return list;
    }

    public List<VeoSubscriptionRef> findSubscriptionByBoxSerialNumber(String serialNumber) {
        // Only subscriptions marked in use are returned. For a known box that has none, the list
        // is empty and no box is created.
        List<VeoSubscriptionRef> list = subscriptionService.findSubscriptionRefsByQuery(new VeoSubscriptionQuery().whereBoxSerialNumber().is(serialNumber).whereInUse().is(true));
        if (list.isEmpty()) {
            List<VeoTrackerBox> boxes = boxService.findTrackerBoxesByQuery(new VeoTrackerBoxQuery().whereSerialNumber().is(serialNumber));
            if (boxes.isEmpty()) {
                // register the unknown box so it can be subscribed later
                VeoTrackerBox box = new VeoTrackerBox();
                box.setId(UUID.randomUUID().toString());
                box.setSerialNumber(serialNumber);
                boxService.addTrackerBox(box);
            }
        }
        // The returned list is the subscription result either way; creating a box never adds a ref
        // to it.
        return list;
    }

    // vehicles attached to the customer's subscriptions
    public List<AvlVehicle> findVehiclesByCustomer(InvcCustomerRef customer) {
        List<AvlVehicleRef> refs = subscriptionService.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereCustomer().is(customer)).stream().map(VeoSubscription::getVehicle).collect(Collectors.toList());
        // Vehicles are fetched in one query whose id must be among the collected refs.
        return vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery().whereId().includeAll(refs).end());
    }

    /**
     * A blank user ref stands for the current principal's user. Ordinary users are mapped to the
     * customer whose name equals the user's long name, which must exist, and get only that
     * customer's subscription vehicles. Privileged principals and members of the VeoManager group
     * get an unfiltered vehicle query.
     */
    public List<AvlVehicle> findVehiclesByCustomer(AppUserRef ref) {
        if (ref.isBlank()){
            ref= AppPrincipal.of().getUser();
        }
        if (!(AppPrincipal.of().isPrivileged() || AppPrincipal.of().getUserGroups().stream().map(AppItemRef::getName).toList().contains("VeoManager"))) {
            InvcCustomerRef customerRef = customersModule.findCustomerRefByName(ref.getLongName()).get();
            return findVehiclesByCustomer(customerRef);
        } else {
            return vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery());
        }

    }
}
