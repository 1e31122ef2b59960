package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;

@Generated
@AppJsonAware
@TypeScriptModel("NutsEnterprise")
public class NutsIdAccessQuery extends AppEntityQuery<NutsIdAccessQuery, NutsIdAccessRef> {

    public NutsIdAccessQuery() {
        super(NutsIdAccessRef.class);
    }

    public NutsIdAccessQuery(NutsIdAccessQueryData data) {
        super(NutsIdAccessRef.class, data);
    }

}
