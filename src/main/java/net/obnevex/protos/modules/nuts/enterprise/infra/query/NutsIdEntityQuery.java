package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

@Generated
@AppJsonAware
@TypeScriptModel("NutsEnterprise")
public class NutsIdEntityQuery extends AppEntityQuery<NutsIdEntityQuery, NutsShortIdEntityRef> {

    public NutsIdEntityQuery() {
        super(NutsShortIdEntityRef.class);
    }

    public NutsIdEntityQuery(NutsIdEntityQueryData data) {
        super(NutsShortIdEntityRef.class, data);
    }

}
