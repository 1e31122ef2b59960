package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;

@Generated
public class VeoSubscriptionSuspensionRef extends AppEntityRef {

    protected VeoSubscriptionSuspensionRef() {
        super();
    }

    public VeoSubscriptionSuspensionRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSubscriptionSuspensionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSubscriptionSuspensionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSubscriptionSuspension");
    }

    public VeoSubscriptionSuspensionRef(VeoSubscriptionSuspension entity) {
        super(entity, "VeoSubscriptionSuspension");
    }

    public static VeoSubscriptionSuspensionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSubscriptionSuspensionRef(id);
    }

    public static VeoSubscriptionSuspensionRef of(VeoSubscriptionSuspension entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSubscriptionSuspensionRef(entity);
    }


}
