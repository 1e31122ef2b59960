/*
 * Supplies the full lists of user groups and user permissions as DTOs, with no filter arguments.
 */
package net.obnevex.protos.core.service.spi.security;

import java.util.List;

import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;

public interface AppSecurityGroupSupplierSPI {

    List<AppUserGroupDto> loadUserGroups();

    List<AppUserPermissionDto> loadUserPermissions();

}
