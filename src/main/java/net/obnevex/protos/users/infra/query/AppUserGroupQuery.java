package net.obnevex.protos.users.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Users")
@Generated
@GeneratorKeep
public class AppUserGroupQuery extends AppEntityQuery<AppUserGroupQuery, AppUserGroupRef> {
    private AppRefQuerySelector<AppUserPermissionRef, AppUserGroupQuery> userPermissions
        = new AppRefQuerySelector<>(AppUserPermissionRef.class, this);
    private AppRefQuerySelector<AppUserPermissionRef, AppUserGroupQuery> effectivePermissions
        = new AppRefQuerySelector<>(AppUserPermissionRef.class, this);
    private AppRefQuerySelector<AppUserGroupRef, AppUserGroupQuery> effectiveGroups
        = new AppRefQuerySelector<>(AppUserGroupRef.class, this);
    private AppRefQuerySelector<AppUserGroupRef, AppUserGroupQuery> baseGroups
        = new AppRefQuerySelector<>(AppUserGroupRef.class, this);
    private AppRefQuerySelector<AppUserRef, AppUserGroupQuery> owners
        = new AppRefQuerySelector<>(AppUserRef.class, this);

    public AppUserGroupQuery() {
        super(AppUserGroupRef.class);
    }

    public AppUserGroupQuery(AppUserGroupQueryData data) {
        super(AppUserGroupRef.class, data);
        this.userPermissions.copyFrom(data.getUserPermissions());
        this.effectivePermissions.copyFrom(data.getEffectivePermissions());
        this.effectiveGroups.copyFrom(data.getEffectiveGroups());
        this.baseGroups.copyFrom(data.getBaseGroups());
        this.owners.copyFrom(data.getOwners());
    }

    public AppRefQuerySelector<AppUserPermissionRef, AppUserGroupQuery> whereUserPermissions() {
        return userPermissions;
    }

    public AppRefQuerySelector<AppUserRef, AppUserGroupQuery> whereOwners() {
        return owners;
    }

    public AppRefQuerySelector<AppUserPermissionRef, AppUserGroupQuery> whereEffectivePermissions() {
        return effectivePermissions;
    }

    public AppRefQuerySelector<AppUserGroupRef, AppUserGroupQuery> whereEffectiveGroups() {
        return effectiveGroups;
    }

    public AppRefQuerySelector<AppUserGroupRef, AppUserGroupQuery> whereBaseGroups() {
        return baseGroups;
    }
}
