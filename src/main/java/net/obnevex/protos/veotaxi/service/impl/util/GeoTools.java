package net.obnevex.protos.veotaxi.service.impl.util;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.model.GpsInfo;

/**
 * Distances on the earth's surface.
 */
public class GeoTools {
    private static final double EARTH_RADIUS_METERS = 6371000.0;

    /**
     * Great-circle (haversine) distance between two positions, in meters.
     */
    public static BigDecimal distance(GpsInfo a, GpsInfo b) {
        double dLat = Math.toRadians(b.getLat() - a.getLat());
        double dLon = Math.toRadians(b.getLon() - a.getLon());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.getLat())) * Math.cos(Math.toRadians(b.getLat()))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return BigDecimal.valueOf(2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }
}
