/*
 * Lists the three states a vehicle can be in; the declaration order fixes each constant's ordinal.
 */
package net.obnevex.protos.vehicles.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Vehicles")
public enum AvlVehicleStatus {
    INACTIVE,
    STOPPED,
    CIRCULATING,
}
