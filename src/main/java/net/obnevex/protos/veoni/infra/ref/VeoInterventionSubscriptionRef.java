package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;

@Generated
public class VeoInterventionSubscriptionRef extends AppEntityRef {

    protected VeoInterventionSubscriptionRef() {
        super();
    }

    public VeoInterventionSubscriptionRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoInterventionSubscriptionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoInterventionSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoInterventionSubscription");
    }

    public VeoInterventionSubscriptionRef(VeoInterventionSubscription entity) {
        super(entity, "VeoInterventionSubscription");
    }

    public static VeoInterventionSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoInterventionSubscriptionRef(id);
    }

    public static VeoInterventionSubscriptionRef of(VeoInterventionSubscription entity) {
        if (entity == null) {
            return null;
        }
        return new VeoInterventionSubscriptionRef(entity);
    }


}
