package net.obnevex.protos.nuts.enterprise.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsShortIdEntity;

@TypeScriptModel(value = "NutsEnterprise")
@Generated
public class NutsShortIdEntityRef
        extends AppEntityRef {
    protected NutsShortIdEntityRef() {
    }

    public NutsShortIdEntityRef(String id) {
        this(id, null, null, null, null);
    }

    public NutsShortIdEntityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public NutsShortIdEntityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"NutsShortIdEntity");
    }

    public NutsShortIdEntityRef(NutsShortIdEntity entity) {
        super(entity, "NutsShortIdEntity");
    }

    public static NutsShortIdEntityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new NutsShortIdEntityRef(id);
    }

    public static NutsShortIdEntityRef of(NutsShortIdEntity entity){
        if(entity==null){
            return null;
        }
        return new NutsShortIdEntityRef(entity);
    }
}
