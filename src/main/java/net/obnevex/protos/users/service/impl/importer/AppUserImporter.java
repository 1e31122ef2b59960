/*
 * Imports users from rows holding a user name in column 0 and group names in column 1. The
 * resolved groups are assigned only when the user is newly created, and the user is then saved
 * with them.
 */
package net.obnevex.protos.users.service.impl.importer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppUserImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppUsersModule admin;

    public AppUserImporter() {
        super(AppUser.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        List<String> groups = row.get(1, "groups").asStringList();

        // Null means no groups. Every listed name is found or created, so group names not seen
        // before become new groups even when the user itself already exists.
        Set<AppUserGroupRef> validGroups = (groups == null ? Collections.<String>emptyList() : groups).stream()
                .map(g -> admin.findOrCreateUserGroup(g).get().toRef())
                .filter(Objects::nonNull).collect(Collectors.toSet());

        NCreated<AppUser> created = admin.findOrCreateUser(name);
        // An existing user keeps its current groups untouched, yet the row still counts as
        // imported, so rerunning the same rows only resolves group names again.
        if (created.isNew()) {
            created.get().setGroups(validGroups);
            admin.updateUser(created.get());
        }

        return true;
    }
}
