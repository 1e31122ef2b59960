/*
 * Interface for looking up user references that match a query of allowed permissions.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;

public interface AppUsersSupplier {
    List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery query);
}
