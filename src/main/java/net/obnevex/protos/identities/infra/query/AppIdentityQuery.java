package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
@GeneratorKeep
public class AppIdentityQuery extends AppEntityQuery<AppIdentityQuery, AppIdentityRef> {
    private AppQuerySelector<AppIdentityType,AppIdentityQuery> type=new AppQuerySelector<>(AppIdentityType.class
            ,this
    );
    private AppQuerySelector<AppIdentityKeyInfo,AppIdentityQuery> identityKey=new AppQuerySelector<>(AppIdentityKeyInfo.class
            ,this
    );
    private AppQuerySelector<AppUserRef,AppIdentityQuery> user=new AppQuerySelector<>(AppUserRef.class
            ,this
    );
    private AppQuerySelector<AppUserGroupRef,AppIdentityQuery> userGroup=new AppQuerySelector<>(AppUserGroupRef.class
            ,this
    );
    private AppQuerySelector<AppUserGroupRef,AppIdentityQuery> effectiveUserGroup=new AppQuerySelector<>(AppUserGroupRef.class
            ,this
    );
    private String firstName;
    private String lastName;
    private AppPermissionInfo allowed;
    private AppIdentityDiscriminant identityDiscriminant;
    private BooleanQuerySelector<AppIdentityQuery> mine = new BooleanQuerySelector<>(this);

    public AppIdentityQuery() {
        super(AppIdentityRef.class);
    }

    public AppIdentityQuery(AppIdentityQueryData data) {
        super(AppIdentityRef.class, data);
        fillSelectorFromString(type,AppIdentityType.class,data.getType(),AppIdentityType::of);
        fillSelectorOfAny(identityKey,data.getIdentityKey());
        userGroup.copyFrom(data.getUserGroup());
        user.copyFrom(data.getUser());
        effectiveUserGroup.copyFrom(data.getEffectiveUserGroup());
        firstName=data.getFirstName();
        lastName=data.getLastName();
        allowed=data.getAllowed();
        identityDiscriminant=data.getIdentityDiscriminant();
    }

    public AppIdentityDiscriminant getIdentityDiscriminant() {
        return identityDiscriminant;
    }

    public AppIdentityQuery whereIdentityDiscriminant(AppIdentityDiscriminant identityDiscriminant) {
        this.identityDiscriminant = identityDiscriminant;
        return this;
    }

    public AppQuerySelector<AppUserGroupRef, AppIdentityQuery> whereUserGroup() {
        return userGroup;
    }

    public AppQuerySelector<AppUserRef, AppIdentityQuery> whereUser() {
        return user;
    }

    public AppQuerySelector<AppUserGroupRef, AppIdentityQuery> whereEffectiveUserGroup() {
        return effectiveUserGroup;
    }

    public AppPermissionInfo getAllowed() {
        return allowed;
    }

    public AppIdentityQuery whereAllowed(AppPermissionInfo allowed) {
        return setAllowed(allowed);
    }

    public AppIdentityQuery setAllowed(AppPermissionInfo allowed) {
        this.allowed = allowed;
        return this;
    }

    public AppQuerySelector<AppIdentityKeyInfo,AppIdentityQuery> whereIdentityKey() {
        return identityKey;
    }

    public AppQuerySelector<AppIdentityType,AppIdentityQuery> whereType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public AppIdentityQuery whereFirstName(String firstName) {
        return setFirstName(firstName);
    }

    public AppIdentityQuery setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AppIdentityQuery whereLastName(String lastName) {
        return setLastName(lastName);
    }

    public AppIdentityQuery setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public BooleanQuerySelector<AppIdentityQuery> whereMine() {
        return mine;
    }
}
