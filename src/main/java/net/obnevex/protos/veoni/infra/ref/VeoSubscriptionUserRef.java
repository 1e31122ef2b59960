/*
 * Wraps a subscription user id or entity as an AppEntityRef whose type name is
 * "VeoSubscriptionUser", the constant the public constructors pass up.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionUser;

public class VeoSubscriptionUserRef extends AppEntityRef {

    protected VeoSubscriptionUserRef() {
        super();
    }

    /**
     * Delegates to the five-argument constructor with null for name, shortName, longName and
     * photo.
     */
    public VeoSubscriptionUserRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSubscriptionUserRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSubscriptionUserRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSubscriptionUser");
    }

    public VeoSubscriptionUserRef(VeoSubscriptionUser entity) {
        super(entity, "VeoSubscriptionUser");
    }

    /**
     * Null in gives null out; otherwise the entity constructor builds the reference.
     */
    public static VeoSubscriptionUserRef of(VeoSubscriptionUser entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSubscriptionUserRef(entity);
    }


}
