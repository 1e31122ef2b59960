/*
 * Turns an allowed-permissions query into the list of matching user references; UsersSupplierSPI
 * declares the same signature.
 */
package net.obnevex.protos.core.service.spi.security;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;

public interface AppUserAllowedPermissionsComponent {

    List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery query);
}
