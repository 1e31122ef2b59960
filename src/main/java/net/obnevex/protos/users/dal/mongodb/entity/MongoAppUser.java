/*
 * Maps an application user onto the MongoDB collection named AppUser, extending a shared base
 * entity. Lombok generates accessors, a no-argument constructor, and equals, hashCode and toString
 * that also include the base class state. Indexes are declared on names, contact fields and
 * several flags, plus on the ids inside the group, permission and module reference sets.
 */
package net.obnevex.protos.users.dal.mongodb.entity;

import java.time.Instant;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppUser")
@CompoundIndexes({
        // Each index covers the _id of the elements in a set field, so lookups of users by a
        // referenced group, permission or module id can use it; effectiveGroups and
        // homeInstitutions get no such index.
        @CompoundIndex(name = "groups", def = "{ 'groups._id': 1 }"),
        @CompoundIndex(name = "effectivePermissions", def = "{ 'effectivePermissions._id': 1 }"),
        @CompoundIndex(name = "effectiveModules", def = "{ 'effectiveModules._id': 1 }")
})
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@ToString(callSuper = true)
public class MongoAppUser extends MongoAppEntity {
    @Indexed
    private String firstName;
    @Indexed
    private String lastName;
    @Indexed
    private String emailAddress;
    @Indexed
    private String phoneNumber;
    private String mobileNumber;
    private String address;
    private String photo;
    private String plainPassword;
    private String password;
    private Instant passwordLastUpdatedDate;
    private String codeAccess;
    private String passwordEncoder;
    private String passwordAuto;
    // Primitive flags start false after the no-argument constructor, so a stored document lacking
    // one of them reads back as false rather than null.
    @Indexed
    private boolean enabled;
    @Indexed
    private boolean welcomeSent;
    private Set<AppUserGroupRef> groups;
    private Set<AppHomeInstitutionRef> homeInstitutions;
    private AppAuthenticatorInfo authenticator;
    @Indexed
    private boolean notifyWhenLoggedIn;
    private boolean emailNotificationEnabled;
    private boolean smsNotificationEnabled;
    private boolean webNotificationEnabled;
    @Indexed
    private boolean admin;
    private Set<AppUserPermissionRef> effectivePermissions;
    private Set<AppUserGroupRef> effectiveGroups;
    private Set<AppModuleRef> effectiveModules;
}
