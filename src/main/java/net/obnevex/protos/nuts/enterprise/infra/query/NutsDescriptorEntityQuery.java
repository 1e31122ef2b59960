package net.obnevex.protos.nuts.enterprise.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

@AppJsonAware
@TypeScriptModel(value = "NutsEnterprise")
@Generated
public class NutsDescriptorEntityQuery extends AppEntityQuery<NutsDescriptorEntityQuery, NutsDescriptorEntityRef> {

    public NutsDescriptorEntityQuery() {
        super(NutsDescriptorEntityRef.class);
    }

    public NutsDescriptorEntityQuery(NutsDescriptorEntityQueryData data) {
        super(NutsDescriptorEntityRef.class, data);
    }
}
