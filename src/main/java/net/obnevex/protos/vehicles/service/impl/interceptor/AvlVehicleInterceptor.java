/*
 * Prepares a vehicle before it is added or updated. The registration number is reformatted through
 * the module and must then be non-blank and unused by any other vehicle. The name falls back to it
 * and the short name always takes it. Manufacturer and type are copied from the referenced model,
 * empty position, GPS and maintenance holders are filled in, and a blank owner becomes the current
 * user. A failed check throws.
 */
package net.obnevex.protos.vehicles.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleMaintenanceInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Vehicles", types = AvlVehicle.class)
@Component
public class AvlVehicleInterceptor {

    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AvlVehicle vehicle = event.getUserValue();
        vehicle.setRegistrationNumber(vehiclesModule.formatRegistrationNumber(vehicle.getRegistrationNumber()));
        NAssert.requireNamedNonBlank(vehicle.getRegistrationNumber(), "registration number");
        for (AvlVehicle v : vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery()
                .whereRegistrationNumber().is(vehicle.getRegistrationNumber())
        )) {
            // An update finds the vehicle's own stored copy, which shares its id and is skipped.
            // On add, a null id differs from any stored non-null id, so every match counts.
            if (!Objects.equals(v.getId(),vehicle.getId())) {
                throw new IllegalArgumentException(NMsg.ofC("vehicle registered '%s' already exists", vehicle.getRegistrationNumber()).toString());
            }
        }
        if (NBlankable.isBlank(vehicle.getName())) {
            vehicle.setName(vehicle.getRegistrationNumber());
        }
        AvlVehicleModelRef model = vehicle.getModel();
        // get() throws when the ref resolves to no model. The manufacturer is overwritten whenever
        // a model is set, even with null.
        if (model != null) {
            vehicle.setManufacturer(
                    vehiclesModule.findVehicleModelByRef(model).get()
                            .getManufacturer()
            );
        }
        if (vehicle.getPositionInfo() == null) {
            vehicle.setPositionInfo(new AvlVehiclePositionInfo());
        }
        if (vehicle.getPositionInfo().getGps() == null) {
            vehicle.getPositionInfo().setGps(new GpsInfo());
        }
        if (vehicle.getMaintenanceInfo() == null) {
            vehicle.setMaintenanceInfo(new AvlVehicleMaintenanceInfo());
        }
        if (vehicle.getModel() != null) {
            // The model is looked up a second time. Unlike the manufacturer, the type is replaced
            // only when the model has one.
            AvlVehicleModel r = vehiclesModule.findVehicleModelByRef(vehicle.getModel()).get();
            if (r.getVehicleType() != null) {
                vehicle.setType(r.getVehicleType());
            }
        }
        vehicle.setShortName(vehicle.getRegistrationNumber());
        if(NBlankable.isBlank(vehicle.getVehicleOwner())){
            vehicle.setVehicleOwner(AppPrincipal.of().getUser());
        }
    }
}
