/*
 * Supplier contract that returns the user references matching an allowed-permissions query, with
 * the same signature as AppUserAllowedPermissionsComponent.
 */
package net.obnevex.protos.core.service.spi.security;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;

public interface UsersSupplierSPI {

    List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery query);

}
