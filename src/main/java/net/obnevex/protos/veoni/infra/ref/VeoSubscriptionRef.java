/*
 * Builds lightweight references to a subscription record, tagged with the type name
 * "VeoSubscription" that each public constructor hands to AppEntityRef.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;

public class VeoSubscriptionRef extends AppEntityRef {

    protected VeoSubscriptionRef() {
        super();
    }

    /**
     * Unset name, shortName, longName and photo are passed on as null through the five-argument
     * constructor.
     */
    public VeoSubscriptionRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSubscriptionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSubscription");
    }

    public VeoSubscriptionRef(VeoSubscription entity) {
        super(entity, "VeoSubscription");
    }

    /**
     * A blank id yields null rather than a reference, so callers must null-check the result.
     */
    public static VeoSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSubscriptionRef(id);
    }

    public static VeoSubscriptionRef of(VeoSubscription entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSubscriptionRef(entity);
    }


}
