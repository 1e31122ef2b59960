package net.obnevex.protos.extensions.usersecurity.service.spi;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;

/**
 * SPI for user supplier
 */
public interface UsersSupplierSPI {

        /**
         * retrieve all users that are allowed by the given permissions query
         * @param query permissions query
         * @return matching user references
         */
        List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery query);

}
