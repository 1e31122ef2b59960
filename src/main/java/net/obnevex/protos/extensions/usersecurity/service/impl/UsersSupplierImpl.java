/*
 * Resolves which users hold a given permission by passing the lookup to an optional users supplier
 * SPI, and logs a warning at startup when none is wired. A query gets an empty list when the
 * request is null, when no supplier is present, or when it has no usable groups, users or
 * permission info. Null and blank entries do not count as usable; otherwise the request itself is
 * handed to the supplier.
 */
package net.obnevex.protos.extensions.usersecurity.service.impl;

import jakarta.annotation.PostConstruct;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.service.api.security.AppUsersSupplier;
import net.obnevex.protos.core.service.spi.security.UsersSupplierSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UsersSupplierImpl implements AppUsersSupplier {
    private static Logger LOG = LoggerFactory.getLogger(UsersSupplierImpl.class);

    /**
     * With required = false the context can start without an SPI bean, so this field may stay null
     * and is checked before use.
     */
    @Autowired(required = false)
    private UsersSupplierSPI usersSupplier;

    @PostConstruct
    private void initExtension() {
        // Only a warning: startup continues, and later queries return empty lists.
        if (usersSupplier == null) {
            LOG.warn(NMsg.ofC("[EXTENSION-WARNING] missing protos-extension-users driver (%s). modules like identities wont work properly. consider adding protos-module-users or equivalent.",
                    UsersSupplierSPI.class.getSimpleName()).toString());
        }
    }

    @Override
    public List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request) {
        if (request == null) {
            return new ArrayList<>();
        }
        if (usersSupplier == null) {
            return new ArrayList<>();
        }
        List<AppUserGroupRef> groups = request.getUserGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // Null and blank entries are dropped so that a list holding only such entries, e.g. [null,
        // blank], counts as empty in the check below.
        groups = groups.stream().filter(x -> x != null && !x.isBlank()).collect(Collectors.toList());
        AppPermissionInfo permissionInfo = request.getPermissionInfo();
        List<AppUserRef> users = request.getUsers();
        if (users == null) {
            users = new ArrayList<>();
        }
        users = users.stream().filter(x -> x != null && !x.isBlank()).collect(Collectors.toList());
        // The supplier is queried only when at least one of the three criteria is present.
        if (groups.isEmpty() && permissionInfo == null && users.isEmpty()) {
            return new ArrayList<>();
        }
        // The request is passed as received, so the filtered copies above serve only the emptiness
        // check.
        return usersSupplier.findUserRefsByAllowedPermissionsQuery(request);
    }
}
