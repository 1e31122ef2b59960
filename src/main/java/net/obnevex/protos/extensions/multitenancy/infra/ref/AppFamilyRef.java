package net.obnevex.protos.extensions.multitenancy.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("Core")
@Generated
public class AppFamilyRef extends AppItemRef {
    protected AppFamilyRef() {
        super();
    }

    public AppFamilyRef(String id, String name) {
        super(id, name,
                "AppFamily"
        );
    }
}
