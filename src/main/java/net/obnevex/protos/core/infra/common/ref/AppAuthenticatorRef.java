package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

@TypeScriptModel("Core")
@Generated
@GeneratorForce
public class AppAuthenticatorRef extends AppItemRef {
    protected AppAuthenticatorRef() {
    }
    public AppAuthenticatorRef(String id) {
        super(id, "AppAuthenticator");
    }

    public AppAuthenticatorRef(String id, String name) {
        super(id, name, "AppAuthenticator");
    }
}
