package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;

@Generated
public class VeoClaimItemRef extends AppEntityRef {
    public VeoClaimItemRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoClaimItemRef(){
    }

    public VeoClaimItemRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoClaimItemRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoClaimItem");
    }
    public VeoClaimItemRef(VeoClaimItem entity) {
        super(entity, "VeoClaimItem");
    }

    public static VeoClaimItemRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoClaimItemRef(id);
    }

    public static VeoClaimItemRef of(VeoClaimItem entity) {
        if(entity==null){
            return null;
        }
        return new VeoClaimItemRef(entity);
    }
}
