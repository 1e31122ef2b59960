package net.obnevex.protos.nuts.enterprise.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsDescriptorEntity;

@TypeScriptModel(value = "NutsEnterprise")
@Generated
public class NutsDescriptorEntityRef
        extends AppEntityRef {
    protected NutsDescriptorEntityRef() {
    }

    public NutsDescriptorEntityRef(String id) {
        this(id, null, null, null, null);
    }

    public NutsDescriptorEntityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public NutsDescriptorEntityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"NutsDescriptorEntity");
    }

    public NutsDescriptorEntityRef(NutsDescriptorEntity entity) {
        super(entity, "NutsDescriptorEntity");
    }

    public static NutsDescriptorEntityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new NutsDescriptorEntityRef(id);
    }

    public static NutsDescriptorEntityRef of(NutsDescriptorEntity entity){
        if(entity==null){
            return null;
        }
        return new NutsDescriptorEntityRef(entity);
    }
}
