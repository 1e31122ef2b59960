package net.obnevex.protos.core.infra.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * A GPS reading: position, altitude, direction, speed and heading, with the name of the place.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class GpsInfo {
    private double lat;
    private double lon;
    private double alt;
    private double dir;
    private double speed;
    private String locationName;
    private double heading;
    private int satCount;

    public GpsInfo(double lat, double lon, String locationName) {
        this.lat = lat;
        this.lon = lon;
        this.locationName = locationName;
    }
}
