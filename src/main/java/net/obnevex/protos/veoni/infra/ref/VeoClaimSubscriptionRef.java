package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;

@Generated
public class VeoClaimSubscriptionRef extends AppEntityRef {
    public VeoClaimSubscriptionRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoClaimSubscriptionRef(){
    }

    public VeoClaimSubscriptionRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoClaimSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoClaimSubscription");
    }
    public VeoClaimSubscriptionRef(VeoClaimSubscription entity) {
        super(entity, "VeoClaimSubscription");
    }

    public static VeoClaimSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoClaimSubscriptionRef(id);
    }

    public static VeoClaimSubscriptionRef of(VeoClaimSubscription entity) {
        if(entity==null){
            return null;
        }
        return new VeoClaimSubscriptionRef(entity);
    }
}
