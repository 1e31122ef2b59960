package net.obnevex.protos.modules.messages.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageUserQuery extends AppEntityQuery<MxMessageUserQuery, MxMessageUserRef> {

    private AppRefQuerySelector<AppUserRef, MxMessageUserQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);
    private AppRefQuerySelector<MxMessageGroupRef, MxMessageUserQuery> userGroup = new AppRefQuerySelector<>(MxMessageGroupRef.class, this);
    private BooleanQuerySelector<MxMessageUserQuery> enabled = new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<MxMessageUserQuery> admin = new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<MxMessageUserQuery> owned = new BooleanQuerySelector<>(this);

    public MxMessageUserQuery(MxMessageUserQuery o) {
        this();
        copyFrom(o);
    }

    public MxMessageUserQuery() {
        super(MxMessageUserRef.class);
    }

    public MxMessageUserQuery(MxMessageUserQueryData data) {
        super(MxMessageUserRef.class, data);
        if(data==null){
            data=new MxMessageUserQueryData();
        }
        this.user.copyFrom(data.getUser());
        this.userGroup.copyFrom(data.getUserGroup());
        this.enabled.copyFrom(data.getEnabled());
        this.admin.copyFrom(data.getAdmin());
        this.owned.copyFrom(data.getOwned());
    }

    @Override
    public void copyFrom(AppQuery<?> other) {
        if (other != null) {
            super.copyFrom(other);
            if (other instanceof MxMessageUserQuery) {
                MxMessageUserQuery data = ((MxMessageUserQuery) other);
                this.user.copyFrom(data.whereUser());
                this.userGroup.copyFrom(data.whereUserGroup());
                this.enabled.copyFrom(data.whereEnabled());
                this.admin.copyFrom(data.whereAdmin());
                this.owned.copyFrom(data.whereOwned());
            }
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
