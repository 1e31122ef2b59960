package net.obnevex.protos.usersauth.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("UsersAuth")
@Generated
@GeneratorKeep
public class AppUserUserAccessKeyQuery extends AppEntityQuery<AppUserUserAccessKeyQuery, AppUserRef> {

    private final AppRefQuerySelector<AppUserRef, AppUserUserAccessKeyQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);
    private final BooleanQuerySelector<AppUserUserAccessKeyQuery> authEnabled = new BooleanQuerySelector<>(this);
    private final StringQuerySelector<AppUserUserAccessKeyQuery> keyType = new StringQuerySelector<>(this);

    public AppUserUserAccessKeyQuery() {
        super(AppUserRef.class);
    }

    public AppUserUserAccessKeyQuery(AppUserUserAccessKeyQueryData data) {
        super(AppUserRef.class, data);
        if (data == null) {
            data = new AppUserUserAccessKeyQueryData();
        }
        this.authEnabled.copyFrom(data.getAuthEnabled());
        this.user.copyFrom(data.getUser());
        this.keyType.copyFrom(data.getKeyType());
    }

    public AppRefQuerySelector<AppUserRef, AppUserUserAccessKeyQuery> whereUser() {
        return user;
    }

    public StringQuerySelector<AppUserUserAccessKeyQuery> whereKeyType() {
        return keyType;
    }

    public BooleanQuerySelector<AppUserUserAccessKeyQuery> whereAuthEnabled() {
        return authEnabled;
    }

}
