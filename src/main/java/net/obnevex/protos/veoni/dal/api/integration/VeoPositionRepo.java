/*
 * Extends AppEntityRepo for VeoPosition records with lookups by time span or by vehicle, and
 * exposes an NSqlConnectionString.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import java.time.Instant;
import java.util.List;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.query.VeoPositionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoPositionRef;

import org.springframework.stereotype.Repository;

@Repository
public interface VeoPositionRepo extends AppEntityRepo<VeoPosition, VeoPositionRef, VeoPositionQuery> {

    NSqlConnectionString CNX();

    /**
     * Takes its bounds as strings, unlike findPositions, and returns a list of strings rather than
     * entities.
     */
    List<String> resolvePositionTables(String start, String end);

    List<VeoPosition> findPositions(java.time.Instant start, Instant end);

    List<VeoPosition> findPositionsByVehicle(String vehicleId);

    /**
     * Adds an int limit to the vehicle-based lookup.
     */
    List<VeoPosition> findPositionsByVehicleLimited(String vehicleId, int limit);
}
