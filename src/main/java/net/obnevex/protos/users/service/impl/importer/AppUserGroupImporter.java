/*
 * Imports user groups from rows holding a name (column 0), base group names (column 1) and
 * permission names (column 2). Base groups are resolved by find-or-create, while permissions are
 * only looked up. Only a freshly created target group gets both sets and is saved.
 */
package net.obnevex.protos.users.service.impl.importer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppUserGroupImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppUsersModule usersModule;

    public AppUserGroupImporter() {
        super(AppUserGroup.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        String name = row.get(0, "name").asString();
        List<String> groups = row.get(1, "groups").asStringList();
        List<String> permissions = row.get(2, "permissions").asStringList();

        // A null list counts as empty. Each name goes through find-or-create, so naming an unseen
        // base group creates that group as a side effect, even when the target group already
        // exists.
        Set<AppUserGroupRef> validGroups = (groups == null ? Collections.<String>emptyList() : groups).stream()
                .map(g -> usersModule.findOrCreateUserGroup(g).get().toRef())
                .filter(Objects::nonNull).collect(Collectors.toSet());
        // Permissions are never created here. An unknown name maps to null and is filtered out, so
        // a row listing three distinct names, one of them unknown, yields a set of two refs.
        Set<AppUserPermissionRef> validPermissions = (permissions == null ? Collections.<String>emptyList() : permissions).stream()
                .map(g -> usersModule.findUserPermissionRefByName(g).orElse(null))
                .filter(Objects::nonNull).collect(Collectors.toSet());

        NCreated<AppUserGroup> created = usersModule.findOrCreateUserGroup(name);
        // A row for a group that already exists changes nothing and is still reported as imported.
        if(created.isNew()){
            created.get().setBaseGroups(validGroups);
            created.get().setPermissions(validPermissions);
            usersModule.updateUserGroup(created.get());
        }
        return true;
    }
}
