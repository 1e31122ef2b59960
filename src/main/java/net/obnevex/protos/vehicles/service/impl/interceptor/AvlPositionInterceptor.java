/*
 * Fills in missing nested parts of an AvlPosition before it is stored: a blank
 * AvlVehiclePositionInfo is set when none is present, and then a blank GpsInfo inside it when that
 * is missing. Code that later reads the position's GPS data through getPositionInfo().getGps()
 * then finds non-null objects after an add or update.
 */
package net.obnevex.protos.vehicles.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Vehicles", types = AvlPosition.class)
@Component
public class AvlPositionInterceptor {

    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;

    /**
     * The same method runs in both phases, so updates that clear positionInfo or gps are refilled
     * just as new positions are.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AvlPosition position = event.getUserValue();
        if (position.getPositionInfo() == null) {
            position.setPositionInfo(new AvlVehiclePositionInfo());
        }
        // This check must come after the one above, because getPositionInfo() could otherwise
        // still be null here.
        if (position.getPositionInfo().getGps() == null) {
            position.getPositionInfo().setGps(new GpsInfo());
        }
    }
}
