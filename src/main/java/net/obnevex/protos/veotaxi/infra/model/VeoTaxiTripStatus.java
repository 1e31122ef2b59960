/*
 * Stages a VeoTaxi trip can be in, from planning or request through acceptance and boarding to
 * cancellation or termination.
 */
package net.obnevex.protos.veotaxi.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("VeoTaxi")
public enum VeoTaxiTripStatus {
    PASSENGER_PLANNED,
    PASSENGER_REQUESTED,
    DRIVER_ACCEPTED,
    JOINING_PASSENGER,
    PASSENGER_CANCELLED,
    DRIVER_CANCELLED,
    PASSENGER_ONBORD,
    TRIP_TERMINATED,

}
