/*
 * Root user settings: the default user fields plus an enabled flag, declared Cloneable.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.model;

import lombok.Data;

@Data
public class JpaRootUserInfo extends JpaDefaultUserInfo implements Cloneable {
    private boolean enabled;

}
