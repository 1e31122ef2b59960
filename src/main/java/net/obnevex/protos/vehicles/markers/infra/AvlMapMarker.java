package net.obnevex.protos.vehicles.markers.infra;

import java.util.Map;

import lombok.Data;

import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

/**
 * A vehicle shown on a map: where it stands, its title and label, and free display options.
 */
@Data
public class AvlMapMarker {
    private AvlMarkerPosition position;
    private String title;
    private AvlMarkerLabel label;
    private AvlVehicleRef vehicle;
    private Map<String, Object> options;
}
