/*
 * Groups string keys into nested holder classes for product groups, user names, user groups and
 * attachment types, read as VeoConstants.Users.OPERATOR and the like.
 */
package net.obnevex.protos.veoni.infra.model;

public class VeoConstants {

    public static class ProductsGroups {

        public static final String SIMCARD = "simcard";
        public static final String TRACKER = "tracker";
        public static final String FURNITURE = "furniture";
        public static final String TRACKING_SERVICE = "tracking-service";
    }

    /**
     * Values are short literals rather than the constant names: OPERATOR is "op" and CUSTOMER is
     * "cli".
     */
    public static class Users {

        public static final String MANAGER = "manager";
        public static final String OPERATOR = "op";
        public static final String CUSTOMER = "cli";
    }

    public static class UserGroups {

        public static final String MANAGER = "VeoManager";
        public static final String OPERATOR = "VeoOperator";
        public static final String CUSTOMER = "VeoCustomer";
        public static final String CUSTOMER_ADMIN = "VeoCustomerAdmin";
    }

    /**
     * Values are lowercase and hyphenated, for example CUSTOMER_CONTRACT is "customer-contract",
     * so none equals its constant name.
     */
    public static class AttachmentType {

        public static final String CIN = "cin";
        public static final String OTHER = "other";
        public static final String CUSTOMER_CONTRACT = "customer-contract";
        public static final String ARABIC_CONTRACT = "arabic-contract";
        public static final String RNE = "rne";
    }
}
