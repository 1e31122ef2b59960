/*
 * Normalizes vehicle registration numbers and uses the normalized form as the key for finding an
 * existing vehicle or adding a new one through the vehicles module. The result reports whether the
 * vehicle was already there or newly created.
 */
package net.obnevex.protos.vehicles.service.impl.business;

import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Vehicles") @AppBusiness
public class AvlVehicleBusiness {
    /**
     * Injected lazily, so Spring hands in a proxy and the module bean is resolved on first use
     * rather than when this bean is built.
     */
    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;

    /**
     * Trims, upper-cases and turns each remaining space into a hyphen, e.g. " ab 12 cd " gives
     * "AB-12-CD"; null or all-blank input yields null.
     */
    public String formatRegistrationNumber(String registrationNumber) {
        if (registrationNumber != null) {
            registrationNumber = registrationNumber.trim().toUpperCase().replace(" ", "-");
            if (registrationNumber.length() > 0) {
                return registrationNumber;
            }
        }
        return null;
    }

    public NOptional<NCreated<AvlVehicle>> findOrCreateVehicleByRegistrationNumber(String registrationNumber) {
        String r = formatRegistrationNumber(registrationNumber);
        if (r != null) {
            List<AvlVehicle> old = vehiclesModule.findVehiclesByQuery(
                    new AvlVehicleQuery()
                            .whereRegistrationNumber().is(r)
            );
            // If several vehicles share the normalized number, the first one in query order is
            // returned as existing.
            if (!old.isEmpty()) {
                return NOptional.of(NCreated.ofExisting(old.get(0)));
            }
            AvlVehicle value = new AvlVehicle();
            value.setRegistrationNumber(r);
            return NOptional.of(
                    NCreated.ofNew(
                            vehiclesModule.addVehicle(
                                    value
                            )
                    )
            );
        }
        // Reached only for null or blank input; the message names the raw argument, not the
        // normalized one.
        return NOptional.ofNamedEmpty("registration number " + registrationNumber);

    }
}
