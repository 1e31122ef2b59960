package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("Core")
@Generated
public class AppModuleRef extends AppItemRef {
    protected AppModuleRef() {
    }
    public AppModuleRef(String id) {
        super(id,id, "AppModule");
    }

    public AppModuleRef(String id,String name) {
        super(id,name, "AppModule");
    }

    public AppModuleRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppModule");
    }

    public AppModuleRef(AppModuleRef ref) {
        super(ref, "AppModule");
    }
}
