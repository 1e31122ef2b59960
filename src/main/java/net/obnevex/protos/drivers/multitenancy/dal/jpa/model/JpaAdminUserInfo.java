/*
 * Admin user settings: the default user fields plus a multiAdmin flag, with Lombok-generated
 * accessors.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.model;

import lombok.Data;

@Data
public class JpaAdminUserInfo extends JpaDefaultUserInfo {
    private boolean multiAdmin;

}
