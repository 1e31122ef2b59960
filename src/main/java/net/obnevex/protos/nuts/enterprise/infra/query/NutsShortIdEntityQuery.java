package net.obnevex.protos.nuts.enterprise.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

@AppJsonAware
@TypeScriptModel(value = "NutsEnterprise")
@Generated
public class NutsShortIdEntityQuery extends AppEntityQuery<NutsShortIdEntityQuery, NutsShortIdEntityRef> {

    public NutsShortIdEntityQuery() {
        super(NutsShortIdEntityRef.class);
    }

    public NutsShortIdEntityQuery(NutsShortIdEntityQueryData data) {
        super(NutsShortIdEntityRef.class, data);
    }
}
