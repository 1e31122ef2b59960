/*
 * Bundles a vehicle name, place name, date bounds and contract reference into one request, with
 * Lombok-generated accessors.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Instant;

import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

@lombok.Data
public class VeoPoiRequest {
    private String vehicleName;
    private String poiName;
    private Instant minDate;
    private Instant maxDate;
    private VeoCustomerContractRef contractRef;

}
