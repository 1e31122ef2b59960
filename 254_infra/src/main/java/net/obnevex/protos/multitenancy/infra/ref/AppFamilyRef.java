package net.obnevex.protos.multitenancy.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("MultiTenancy")
@Generated
public class AppFamilyRef extends AppItemRef {

    protected AppFamilyRef() {
    }

    public AppFamilyRef(String id, String name) {
        super(id, name, "AppFamily");
    }

}
