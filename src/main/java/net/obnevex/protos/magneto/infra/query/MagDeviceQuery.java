package net.obnevex.protos.magneto.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

@AppJsonAware
@TypeScriptModel("Magneto")
@Generated
public class MagDeviceQuery extends AppEntityQuery<MagDeviceQuery, MagDeviceRef> {
    private AppRefQuerySelector<MagUserRef, MagDeviceQuery> user = new AppRefQuerySelector<>(MagUserRef.class, this);

    public MagDeviceQuery() {
        super(MagDeviceRef.class);
    }

    public AppRefQuerySelector<MagUserRef, MagDeviceQuery> whereMagUser() {
        return user;
    }
}
