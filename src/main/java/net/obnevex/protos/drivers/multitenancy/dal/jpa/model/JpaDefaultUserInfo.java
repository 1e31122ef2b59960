/*
 * Lombok data holder for a user's name, password, password strategy and authenticator.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.model;

import lombok.Data;

@Data
public class JpaDefaultUserInfo {
    private String userName;
    private String passwordStrategy;
    private String password;
    private String authenticator;
}
