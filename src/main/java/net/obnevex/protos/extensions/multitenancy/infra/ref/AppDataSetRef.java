package net.obnevex.protos.extensions.multitenancy.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("Core")
@Generated
public class AppDataSetRef extends AppItemRef {
    protected AppDataSetRef() {
        super();
    }

    public AppDataSetRef(String id, String name) {
        super(id, name,
                "AppDataSet"
        );
    }

    public AppDataSetRef(String id, String name,String shortName,String longName) {
        super(id, name,
                shortName,
                longName,
                null,
                "AppDataSet"
        );
    }
}
