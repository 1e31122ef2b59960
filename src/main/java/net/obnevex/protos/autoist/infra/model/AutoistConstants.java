/*
 * Groups string constants for the user names and user group names of three roles: manager,
 * operator and customer.
 */
package net.obnevex.protos.autoist.infra.model;

public class AutoistConstants {
    public static class Users{
        public static final String MANAGER="manager";
        public static final String OPERATOR="op";
        public static final String CUSTOMER="cli";
    }
    /**
     * Group names carry the module prefix, unlike the user names above.
     */
    public static class UserGroups{
        public static final String MANAGER="AutoistManager";
        public static final String OPERATOR="AutoistOperator";
        public static final String CUSTOMER="AutoistCustomer";
    }
}
