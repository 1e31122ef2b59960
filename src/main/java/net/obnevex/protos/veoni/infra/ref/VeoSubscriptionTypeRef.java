/*
 * Wraps a subscription type id or entity as an AppEntityRef tagged "VeoSubscriptionType"; the
 * id-only and id-plus-name constructors fill the remaining fields with null.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;

public class VeoSubscriptionTypeRef extends AppEntityRef {

    protected VeoSubscriptionTypeRef() {
        super();
    }

    public VeoSubscriptionTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSubscriptionTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSubscriptionTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSubscriptionType");
    }

    public VeoSubscriptionTypeRef(VeoSubscriptionType entity) {
        super(entity, "VeoSubscriptionType");
    }

    /**
     * Returns null for a null entity instead of calling the entity constructor; there is no
     * string-id factory here, so id-based references come from the constructors directly.
     */
    public static VeoSubscriptionTypeRef of(VeoSubscriptionType entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSubscriptionTypeRef(entity);
    }


}
