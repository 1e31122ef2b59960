package net.obnevex.protos.messages.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.messages.infra.ref.MxMessageUserRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageUserQuery extends AppEntityQuery<MxMessageUserQuery, MxMessageUserRef> {
    private AppRefQuerySelector<AppUserRef, MxMessageUserQuery> user = new AppRefQuerySelector(AppUserRef.class, this);
    private AppRefQuerySelector<MxMessageGroupRef, MxMessageUserQuery> userGroup = new AppRefQuerySelector(MxMessageGroupRef.class, this);
    private BooleanQuerySelector<MxMessageUserQuery> enabled = new BooleanQuerySelector(this);
    private BooleanQuerySelector<MxMessageUserQuery> admin = new BooleanQuerySelector(this);
    private BooleanQuerySelector<MxMessageUserQuery> owned = new BooleanQuerySelector(this);

    public MxMessageUserQuery(MxMessageUserQuery q) {
        this();
        copyFrom(q);
    }

    public MxMessageUserQuery() {
        super(MxMessageUserRef.class);
    }

    public MxMessageUserQuery(MxMessageUserQueryData data) {
        super(MxMessageUserRef.class, data);
        if (data == null) {
            data = new MxMessageUserQueryData();
        }
        user.copyFrom(data.getUser());
        userGroup.copyFrom(data.getUserGroup());
        enabled.copyFrom(data.getEnabled());
        admin.copyFrom(data.getAdmin());
        owned.copyFrom(data.getOwned());
    }

    @Override
    public void copyFrom(AppQuery<?> other) {
        if (other == null) {
            return;
        }
        super.copyFrom(other);
        if (other instanceof MxMessageUserQuery) {
            MxMessageUserQuery qq = (MxMessageUserQuery) other;
            user.copyFrom(qq.whereUser());
            userGroup.copyFrom(qq.whereUserGroup());
            enabled.copyFrom(qq.whereEnabled());
            admin.copyFrom(qq.whereAdmin());
            owned.copyFrom(qq.whereOwned());
        }
    }

    public AppRefQuerySelector<AppUserRef, MxMessageUserQuery> whereUser() {
        return user;
    }

    public AppRefQuerySelector<MxMessageGroupRef, MxMessageUserQuery> whereUserGroup() {
        return userGroup;
    }

    public BooleanQuerySelector<MxMessageUserQuery> whereEnabled() {
        return enabled;
    }

    public BooleanQuerySelector<MxMessageUserQuery> whereAdmin() {
        return admin;
    }

    public BooleanQuerySelector<MxMessageUserQuery> whereOwned() {
        return owned;
    }
}
