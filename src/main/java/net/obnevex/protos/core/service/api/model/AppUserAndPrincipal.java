/*
 * Lombok data holder bundling a tenant id, user data, an admin flag, a security principal, and
 * client and realm strings.
 */
package net.obnevex.protos.core.service.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;

@Data
@AllArgsConstructor
public class AppUserAndPrincipal {
    private String tenantId;
    private AppUserData user;
    private boolean admin;
    private AppPrincipal principal;
    private String client;
    private String realm;
}
