package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;

@Generated
public class VeoClaimRef extends AppEntityRef {
    public VeoClaimRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoClaimRef(){
    }

    public VeoClaimRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoClaimRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoClaim");
    }
    public VeoClaimRef(VeoClaim entity) {
        super(entity, "VeoClaim");
    }

    public static VeoClaimRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoClaimRef(id);
    }

    public static VeoClaimRef of(VeoClaim entity) {
        if(entity==null){
            return null;
        }
        return new VeoClaimRef(entity);
    }
}
