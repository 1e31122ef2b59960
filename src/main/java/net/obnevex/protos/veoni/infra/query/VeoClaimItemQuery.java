/*
 * Claim-item query that adds two filters to the inherited base query: a boolean in-use selector
 * and a VeoClaimType selector. A query either starts empty or is rebuilt from a
 * VeoClaimItemQueryData, whose matching selector data is copied in.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;

public class VeoClaimItemQuery extends AppEntityQuery<VeoClaimItemQuery, VeoClaimItemRef> {

    private BooleanQuerySelector<VeoClaimItemQuery> inUse = new BooleanQuerySelector<>(this);
    private EnumQuerySelector<VeoClaimType, VeoClaimItemQuery> type = new EnumQuerySelector<>(VeoClaimType.class, this);

    public VeoClaimItemQuery() {
        super(VeoClaimItemRef.class);
    }

    public VeoClaimItemQuery(VeoClaimItemQueryData data) {
        super(VeoClaimItemRef.class, data);
        // The selectors already exist here because field initializers run right after the super
        // call and before the rest of this body.
        inUse.copyFrom(data.getInUse());
        type.copyFrom(data.getType());
    }

    public BooleanQuerySelector<VeoClaimItemQuery> whereIsUse() {
        return inUse;
    }

    public EnumQuerySelector<VeoClaimType, VeoClaimItemQuery> whereType() {
        return type;
    }
}
