/*
 * Carries a principal to the client as plain data: the constructor copies each field from an
 * AppPrincipal once, and the generated getters and setters then serve serialization. The
 * no-argument constructor builds an empty instance, with both flags false, for code that fills
 * fields one by one.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.AppTenantInfo;

/**
 * A principal as plain data, sent to the client on login and read back by the REST client.
 */
@Data
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppPrincipalData {
    private AppUserRef user;
    private String userName;
    private String name;
    private String firstName;
    private String lastName;
    private String smallIcon;
    private String largeIcon;
    private String token;
    /**
     * Holds the value of the principal's getClient, under a different name.
     */
    private String clientType;
    private String realm;
    private AppTenantInfo tenantInfo;
    private boolean admin;
    private boolean root;
    private Set<AppUserGroupRef> groups;
    private Set<AppUserPermissionRef> permissions;
    private List<AppHomeInstitutionRef> homeInstitutions;

    /**
     * The principal must not be null, since the first line already calls it.
     */
    public AppPrincipalData(AppPrincipal principal) {
        this.user = principal.getUser();
        this.userName = principal.getUserName();
        this.name = principal.getName();
        this.firstName = principal.getFirstName();
        this.lastName = principal.getLastName();
        this.smallIcon = principal.getSmallIcon();
        this.largeIcon = principal.getLargeIcon();
        this.token = principal.getToken();
        this.clientType = principal.getClient();
        this.realm = principal.getRealm();
        this.tenantInfo = principal.getTenantInfo();
        this.admin = principal.isAdmin();
        this.root = principal.isRoot();
        // The principal's user groups are stored here under the shorter name groups.
        this.groups = principal.getUserGroups();
        this.permissions = principal.getPermissions();
        this.homeInstitutions = principal.getHomeInstitutions();
    }
}
