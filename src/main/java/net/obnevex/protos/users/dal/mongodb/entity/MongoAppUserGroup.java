package net.obnevex.protos.users.dal.mongodb.entity;

import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@Document("AppUserGroup")
@CompoundIndexes({
        // Index definitions name document paths as plain strings, so renaming a field means
        // updating its matching def here by hand.
        @CompoundIndex(name = "baseGroups", def = "{ 'baseGroups._id': 1 }"),
        @CompoundIndex(name = "owners", def = "{ 'owners._id': 1 }"),
        @CompoundIndex(name = "modules", def = "{ 'modules._id': 1 }"),
        @CompoundIndex(name = "effectiveGroups", def = "{ 'effectiveGroups': 1 }"),
        @CompoundIndex(name = "effectivePermissions", def = "{ 'effectivePermissions': 1 }"),
        @CompoundIndex(name = "effectiveModules", def = "{ 'effectiveModules': 1 }"),
})
public class MongoAppUserGroup extends MongoAppEntity {

    //direct owners from DB
    private List<AppUserRef> owners;

    //direct groups from DB
    private Set<AppUserGroupRef> baseGroups;

    //direct permissions from DB
    private Set<AppUserPermissionRef> permissions;

    //direct modules from DB
    private Set<AppModuleRef> modules;


    private String photo;
    @Indexed
    private String customKey;

    //complete list of computed definitions

    private Set<AppUserGroupRef> effectiveGroups; // computed effective tree leaves (parent groups, indirect, etc...)
    // The effective sets are stored as-is, not derived on load; whatever changes the direct sets
    // must rewrite these too, or queries using their indexes see stale results.
    private Set<AppUserPermissionRef> effectivePermissions;//computed effective tree leaves (including permissions from parent groups)
    private Set<AppModuleRef> effectiveModules;//computed effective tree leaves (including modules from parent groups)


    @Indexed
    private boolean shareFolder;
    @Indexed
    private boolean composer;

    @Indexed
    private boolean enabled;
}
