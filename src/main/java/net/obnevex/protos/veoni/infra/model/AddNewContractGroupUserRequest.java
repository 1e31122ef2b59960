package net.obnevex.protos.veoni.infra.model;

import lombok.Data;

import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;

/**
 * Asks for a new user account, added to a contract group as a customer user, or as a customer
 * admin when admin is true.
 */
@Data
public class AddNewContractGroupUserRequest {
    private UserRequest appUser;
    private VeoContractGroupRef contractGroup;
    private Boolean admin;

    @Data
    public static class UserRequest {
        private String firstName;
        private String lastName;
        private String emailAddress;
        private String mobileNumber;
        private String password;
    }
}
