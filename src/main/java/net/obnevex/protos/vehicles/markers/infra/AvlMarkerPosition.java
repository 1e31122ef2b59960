package net.obnevex.protos.vehicles.markers.infra;

import lombok.Data;

/**
 * Latitude and longitude of a map marker.
 */
@Data
public class AvlMarkerPosition {
    private double lat;
    private double lng;
}
