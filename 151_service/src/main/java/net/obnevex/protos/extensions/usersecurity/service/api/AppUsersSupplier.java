package net.obnevex.protos.extensions.usersecurity.service.api;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;

/**
 * api counterpart of UsersSupplierSPI; both declare the same single lookup by allowed permissions
 * query.
 */
public interface AppUsersSupplier {
        /**
         * retrieve all users that are allowed by the given permissions query
         * @param query permissions query
         * @return matching user references
         */
        List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery query);
}
