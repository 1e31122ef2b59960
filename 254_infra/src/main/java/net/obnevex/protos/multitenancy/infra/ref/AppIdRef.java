package net.obnevex.protos.multitenancy.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("MultiTenancy")
@Generated
public class AppIdRef extends AppItemRef {

    protected AppIdRef() {
    }

    public AppIdRef(String id, String name) {
        super(id, name, "AppId");
    }

}
