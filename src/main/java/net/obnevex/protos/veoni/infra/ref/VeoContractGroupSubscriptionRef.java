/*
 * Reference to a contract group subscription. The id-based constructors chain down to the
 * five-argument one, which adds the fixed type tag "VeoContractGroupSubscription". The
 * entity-based constructor sends the same tag to the base class.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;

public class VeoContractGroupSubscriptionRef extends AppEntityRef {
    public VeoContractGroupSubscriptionRef(String id) {
        this(id,null,null,null,null);
    }

    /**
     * Sets neither an id nor a type tag, unlike every public constructor.
     */
    protected  VeoContractGroupSubscriptionRef(){
    }

    public VeoContractGroupSubscriptionRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoContractGroupSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoContractGroupSubscription");
    }
    public VeoContractGroupSubscriptionRef(VeoContractGroupSubscription entity) {
        super(entity, "VeoContractGroupSubscription");
    }

    /**
     * A null entity yields null rather than an exception or an empty reference.
     */
    public static VeoContractGroupSubscriptionRef of(VeoContractGroupSubscription entity) {
        if(entity==null){
            return null;
        }
        return new VeoContractGroupSubscriptionRef(entity);
    }
}
