package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Duration;
import java.time.Instant;

import lombok.Data;

/**
 * One passage of a vehicle through a point of interest.
 */
@Data
public class VeoPoiElement {
    private String poiName;
    private String vehicleName;
    private String driverName;
    private Instant startTime;
    private Instant endTime;

    /**
     * The time spent at the point as "hh:mm:ss" (hours do not wrap at 24), empty when a bound is missing.
     */
    public String getFormattedDuration() {
        if (startTime == null || endTime == null) {
            return "";
        }
        long seconds = Duration.between(startTime, endTime).getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
