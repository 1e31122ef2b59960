package net.obnevex.protos.nuts.enterprise.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsIdAccess;

@TypeScriptModel(value = "NutsEnterprise")
@Generated
public class NutsIdAccessRef
        extends AppEntityRef {
    protected NutsIdAccessRef() {
    }

    public NutsIdAccessRef(String id) {
        this(id, null, null, null, null);
    }

    public NutsIdAccessRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public NutsIdAccessRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"NutsIdAccess");
    }

    public NutsIdAccessRef(NutsIdAccess entity) {
        super(entity, "NutsIdAccess");
    }

    public static NutsIdAccessRef of(String id) {
        return NBlankable.isBlank(id) ? null : new NutsIdAccessRef(id);
    }

    public static NutsIdAccessRef of(NutsIdAccess entity){
        if(entity==null){
            return null;
        }
        return new NutsIdAccessRef(entity);
    }
}
