package net.obnevex.protos.veoni.service.impl.integration;

import java.time.Duration;
import java.time.Instant;

/**
 * Distances between GPS fixes, and whether the move between two pings is plausible.
 */
public class GpsUtils {
    private static final double EARTH_RADIUS_KM = 6371.0088;

    /**
     * Great-circle (haversine) distance in km.
     */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The move from one ping to the next: valid unless time goes backwards or the implied speed
     * is above maxValidSpeedKmh (a move with no elapsed time is valid only when it covers no distance).
     */
    public static GpsMovement compute(Instant from, Instant to, double lat1, double lon1, double lat2, double lon2, double maxValidSpeedKmh) {
        double km = distanceKm(lat1, lon1, lat2, lon2);
        if (from == null || to == null) {
            return new GpsMovement(km, 0, true);
        }
        double hours = Duration.between(from, to).toMillis() / 3_600_000.0;
        if (hours < 0) {
            return new GpsMovement(km, 0, false);
        }
        if (hours == 0) {
            return new GpsMovement(km, 0, km == 0);
        }
        double speed = km / hours;
        return new GpsMovement(km, speed, speed <= maxValidSpeedKmh);
    }

    public record GpsMovement(double distanceKm, double speedKmh, boolean valid) {
    }
}
