/*
 * Defines the stored user record for the Users module, with contact details, account and
 * notification flags, and links to home institutions, groups and permissions. Those links are held
 * as reference sets, not full entities. Lombok generates the accessors, and toRef turns a user
 * into its reference form.
 */
package net.obnevex.protos.users.infra.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.entity.AppUserEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InternalField;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.users.infra.AppUsersModuleId;

/**
 * Lombok generates getters, setters and toString. With callSuper, the generated equals and
 * hashCode combine AppEntity's result with every field here, sets included, so changing a set
 * changes the hash of a user already stored in a hash collection.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = AppUsersModuleId.NAME)
@TypeScriptModel(AppUsersModuleId.NAME)
@UniqueName
public class AppUser extends AppEntity implements WithPhoto, AppUserEntity {
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String mobileNumber;
    private String address;
    private String codeAccess;
    private @PhotoRef
    String photo;
    private boolean enabled;
    private boolean locked;
    private boolean welcomeSent;
    private boolean notifyWhenLoggedIn;
    private Set<AppHomeInstitutionRef> homeInstitutions;
    private boolean emailNotificationEnabled;
    private boolean smsNotificationEnabled;
    private boolean webNotificationEnabled;
    private boolean admin;
    private Set<AppUserGroupRef> groups;
    private @InternalField
    Set<AppUserPermissionRef> effectivePermissions;
    private @InternalField
    Set<AppUserGroupRef> effectiveGroups;

    /**
     * Builds the reference by passing this user to AppUserRef.of.
     */
    @Override
    public AppUserRef toRef() {
        return AppUserRef.of(this);
    }

}
