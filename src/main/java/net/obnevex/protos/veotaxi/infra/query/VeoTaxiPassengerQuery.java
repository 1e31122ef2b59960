package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiPassengerQuery extends AppEntityQuery<VeoTaxiPassengerQuery, VeoTaxiPassengerRef> {

    private AppRefQuerySelector<AppIdentityRef, VeoTaxiPassengerQuery> identity = new AppRefQuerySelector<>(AppIdentityRef.class, this);
    private AppRefQuerySelector<AppUserRef, VeoTaxiPassengerQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);

    public VeoTaxiPassengerQuery() {
        super(VeoTaxiPassengerRef.class);
    }

    public VeoTaxiPassengerQuery(VeoTaxiPassengerQueryData data) {
        super(VeoTaxiPassengerRef.class, data);
        this.identity.copyFrom(data.getIdentity());
        this.user.copyFrom(data.getUser());
    }

    public AppRefQuerySelector<AppIdentityRef, VeoTaxiPassengerQuery> whereIdentity() {
        return identity;
    }

    public AppRefQuerySelector<AppUserRef, VeoTaxiPassengerQuery> whereUser() {
        return user;
    }
}
