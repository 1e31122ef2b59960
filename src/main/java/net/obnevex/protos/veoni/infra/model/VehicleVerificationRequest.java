/*
 * Carries a registration number and a vehicle type reference for a vehicle verification request.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

public class VehicleVerificationRequest {

    private String  registrationNumber;
    private AvlVehicleTypeRef type;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Returns this so calls can chain, whereas setType returns nothing and has to end a chain.
     */
    public VehicleVerificationRequest setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
        return this;
    }

    public AvlVehicleTypeRef getType() {
        return type;
    }

    public void setType(AvlVehicleTypeRef type) {
        this.type = type;
    }
    
    
}
