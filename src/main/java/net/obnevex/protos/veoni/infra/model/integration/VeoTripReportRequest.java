package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

@Data
public class VeoTripReportRequest {
    private Instant startDate;
    private Instant endDate;
    private List<AvlVehicleRef> vehicles;
    private String compteId;
    /**
     * xlsx, csv or pdf for a file; anything else, or none, for the trips as JSON.
     */
    private String format;
    /**
     * Results are grouped by vehicle unless a caller sets this false.
     */
    private boolean groupByVehicle=true;
}
