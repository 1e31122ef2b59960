package net.obnevex.protos.magneto.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

@AppJsonAware
@TypeScriptModel("Magneto")
@Generated
public class MagUserQuery extends AppEntityQuery<MagUserQuery, MagUserRef> {
    private AppRefQuerySelector<AppUserRef, MagUserQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);

    public MagUserQuery() {
        super(MagUserRef.class);
    }

    public AppRefQuerySelector<AppUserRef, MagUserQuery> whereUser() {
        return user;
    }
}
