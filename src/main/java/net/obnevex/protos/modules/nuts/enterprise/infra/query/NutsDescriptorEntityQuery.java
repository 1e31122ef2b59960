package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

@Generated
@AppJsonAware
@TypeScriptModel("NutsEnterprise")
public class NutsDescriptorEntityQuery extends AppEntityQuery<NutsDescriptorEntityQuery, NutsDescriptorEntityRef> {

    public NutsDescriptorEntityQuery() {
        super(NutsDescriptorEntityRef.class);
    }

    public NutsDescriptorEntityQuery(NutsDescriptorEntityQueryData data) {
        super(NutsDescriptorEntityRef.class, data);
    }

}
