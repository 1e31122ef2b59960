/*
 * Builds the ordered list of map points for one vehicle's path over a time window. It resolves the
 * vehicle reference if the request lacks one and loads stored positions strictly inside the
 * window. When none are stored it falls back to PositionAdder, then sorts the positions by status
 * time and copies each GPS latitude and longitude into an AvlLatLng.
 */
package net.obnevex.protos.vehicles.service.impl.business;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.model.AvlLatLng;
import net.obnevex.protos.vehicles.infra.model.AvlPathRequest;
import net.obnevex.protos.vehicles.infra.query.AvlPositionQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.service.impl.entity.AvlPositionService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleService;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Vehicles") @AppBusiness
public class AvlPositionBusiness {
    @Autowired AvlPositionService service;
    @Autowired AvlVehicleService vehicleService;

    /**
     * The request is changed in place: a vehicle resolved from the vehicle id is written back into
     * it, so the caller sees the filled-in reference afterwards.
     */
    public List<AvlLatLng> findPositionWithRequest(AvlPathRequest request) {
        if(request.getVehicle()==null){
            request.setVehicle(vehicleService.findVehicleRefById(request.getVehicleId()).get());
        }
        // Both bounds are exclusive (lt and gt), so a position stamped exactly at the lower or
        // upper bound is not returned.
        List<AvlPosition> positions = service.findPositionsByQuery(new AvlPositionQuery()
                .whereTimestamp().lt(request.getUpperBound()).and()
                .whereTimestamp().gt(request.getLowerBound()).and()
                .whereVehicle().is(request.getVehicle())
        );
        PositionAdder adder =new PositionAdder();
        if(positions.isEmpty()) {
            positions = adder.generatePaths(request.getVehicle(), request.getLowerBound(), request.getUpperBound());
        }
        // Ordering uses whole epoch seconds, so two positions within the same second compare as
        // equal.
        positions.sort(Comparator.comparingLong(x -> x.getPositionInfo().getStatusTime().getEpochSecond()));
        List<AvlLatLng> result = new ArrayList<>();
        for (AvlPosition position : positions) {
            AvlLatLng entry = new AvlLatLng();
            entry.setLat(position.getPositionInfo().getGps().getLat());
            entry.setLng(position.getPositionInfo().getGps().getLon());
            result.add(entry);
        }

        return result;
    }
}
