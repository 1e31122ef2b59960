/*
 * Generates an in-memory track for one vehicle, with one position every 30 seconds across the
 * interval, moving one degree per sample around a 3-degree circle centred on a fixed point;
 * nothing is saved.
 */
package net.obnevex.protos.vehicles.service.impl.business;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.vehicles.dal.api.AvlPositionRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Vehicles")
@AppBusiness
public class PositionAdder {

    @Autowired AvlPositionRepo positionRepo;

    /**
     * Generates one synthetic position per 30 seconds of the interval, laid out on a circle.
     */
    public List<AvlPosition> generatePaths(AvlVehicleRef ref, Instant lowerBound, Instant upperBound) {
        List<AvlPosition> result = new ArrayList<>();
        // The count is whole seconds divided by 30, truncated, so 95 seconds gives 3 points, while
        // an interval under 30 seconds or a reversed one gives none.
        for (int i = 0; i < (upperBound.getEpochSecond() - lowerBound.getEpochSecond()) / 30; i++) {
            AvlPosition position = new AvlPosition();
            position.setVehicle(ref);
            // Angle i is in degrees: i=0 gives lat 33.8869, lon 6.5375, and i=90 gives lat
            // 30.8869, lon 9.5375; the circle closes after 360 samples, which is 3 hours.
            position.setPositionInfo(new AvlVehiclePositionInfo().setStatusTime(getInstantFromSeconds(lowerBound.getEpochSecond() + 30L * i)).setGps(
                    new GpsInfo().setLat(33.8869 - 3.0*Math.sin(i*Math.PI/180)).setLon(9.5375 - 3.0*Math.cos(i*Math.PI/180))));
            result.add(position);
        }
        return result;
    }

    static Instant getInstantFromSeconds(long epochSec) {
        return Instant.ofEpochSecond(epochSec);
    }
}
