/*
 * Carries a driver's acceptance of a trip: the trip reference plus an initial amount and both the
 * initial and a changed estimated price.
 */
package net.obnevex.protos.veotaxi.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

@Data
public class VeoDriverTripAcceptRequest {

    private BigDecimal initialAmount;
    private BigDecimal initialEstimatedPrice;
    private BigDecimal changedEstimatedPrice;
    private VeoTaxiTripRef tripRef;

    public VeoDriverTripAcceptRequest() {
    }
}
