package net.obnevex.protos.users.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

@AppJsonAware
@TypeScriptModel("Users")
@Generated
@GeneratorKeep
public class AppUserQuery extends AppEntityQuery<AppUserQuery, AppUserRef> {
    private AppPermissionInfo allowed;
    private AppUserContactCriteria userContactCriteria;
    private AppRefQuerySelector<AppUserGroupRef, AppUserQuery> userGroup
        = new AppRefQuerySelector<>(AppUserGroupRef.class, this);
    private AppRefQuerySelector<AppUserGroupRef, AppUserQuery> effectiveUserGroups
        = new AppRefQuerySelector<>(AppUserGroupRef.class, this);
    private AppRefQuerySelector<AppUserPermissionRef, AppUserQuery> effectivePermissions
        = new AppRefQuerySelector<>(AppUserPermissionRef.class, this);
    private StringQuerySelector<AppUserQuery> emailAddress = new StringQuerySelector<>(this);
    private StringQuerySelector<AppUserQuery> phoneNumber = new StringQuerySelector<>(this);
    private BooleanQuerySelector<AppUserQuery> userEnabled = new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<AppUserQuery> userAdmin = new BooleanQuerySelector<>(this);

    public AppUserQuery() {
        super(AppUserRef.class);
    }

    public AppUserQuery(AppUserQueryData data) {
        super(AppUserRef.class, data);
        if (data == null) {
            data = new AppUserQueryData();
        }
        this.userGroup.copyFrom(data.getUserGroup());
        this.effectiveUserGroups.copyFrom(data.getEffectiveUserGroups());
        this.effectivePermissions.copyFrom(data.getEffectivePermissions());
        this.userEnabled.copyFrom(data.getUserEnabled());
        this.userAdmin.copyFrom(data.getUserAdmin());
        this.allowed = data.getAllowed();
        this.userContactCriteria = data.getUserContactCriteria();
        this.emailAddress.copyFrom(data.getEmailAddress());
        this.phoneNumber.copyFrom(data.getPhoneNumber());
    }

    public StringQuerySelector<AppUserQuery> whereEmailAddress() {
        return emailAddress;
    }

    public AppUserContactCriteria getUserContactCriteria() {
        return userContactCriteria;
    }

    public AppUserQuery whereUserContactCriteria(AppUserContactCriteria userContactCriteria) {
        this.userContactCriteria = userContactCriteria;
        return this;
    }

    public AppRefQuerySelector<AppUserGroupRef, AppUserQuery> whereUserGroup() {
        return userGroup;
    }

    public AppRefQuerySelector<AppUserGroupRef, AppUserQuery> whereEffectiveUserGroup() {
        return effectiveUserGroups;
    }

    public AppRefQuerySelector<AppUserPermissionRef, AppUserQuery> whereEffectivePermissions() {
        return effectivePermissions;
    }

    public AppPermissionInfo getAllowed() {
        return allowed;
    }

    public AppUserQuery whereAllowed(AppPermissionInfo allowed) {
        return setAllowed(allowed);
    }

    public AppUserQuery setAllowed(AppPermissionInfo allowed) {
        this.allowed = allowed;
        return this;
    }

    public BooleanQuerySelector<AppUserQuery> whereUserEnabled() {
        return userEnabled;
    }

    public BooleanQuerySelector<AppUserQuery> whereUserAdmin() {
        return userAdmin;
    }

    public StringQuerySelector<AppUserQuery> wherePhoneNumber() {
        return phoneNumber;
    }
}
