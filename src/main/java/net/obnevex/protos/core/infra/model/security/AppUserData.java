/*
 * A user as the security user supplier loads it, carried as plain data with generated accessors.
 * Only toRef goes beyond field access.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;

/**
 * A user as the security user supplier loads it, with its effective groups and permissions.
 */
@Data
public class AppUserData {
    private String id;
    private String tenantId;
    private String userName;
    private String firstName;
    private String lastName;
    private String photo;
    private String phoneNumber;
    private String emailAddress;
    private boolean welcomeSent;
    private boolean notifyWhenLoggedIn;
    private boolean admin;
    private boolean enabled;
    private boolean locked;
    private boolean expired;
    private boolean credentialsExpired;
    private Set<AppUserGroupRef> effectiveGroups;
    private Set<AppUserPermissionRef> effectivePermissions;
    private List<AppHomeInstitutionRef> homeInstitutions;
    private Map<String, String> customProperties;

    /**
     * Builds the reference from the id and user name alone, so names, flags, groups and
     * permissions do not travel with it; null fields pass through unchanged.
     */
    public AppUserRef toRef() {
        return AppUserRef.of(id, userName);
    }
}
