/*
 * Filters intervention–claim links by the intervention and the claim they point to. Two reference
 * selectors, each typed with its reference class and owned by this query, are exposed through
 * whereIntervention and whereClaim. The data constructor lets the superclass take the common
 * criteria and then copies the two reference criteria from the matching data fields.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

public class VeoInterventionClaimQuery extends AppEntityQuery<VeoInterventionClaimQuery, VeoInterventionClaimRef> {

    /**
     * The reference class is passed explicitly because the generic type argument is erased at
     * runtime and cannot be recovered from it.
     */
    private AppRefQuerySelector<VeoInterventionRef, VeoInterventionClaimQuery> intervention = new AppRefQuerySelector<>(VeoInterventionRef.class, this);
    private AppRefQuerySelector<VeoClaimRef, VeoInterventionClaimQuery> claim = new AppRefQuerySelector<>(VeoClaimRef.class, this);

    public VeoInterventionClaimQuery() {
        super(VeoInterventionClaimRef.class);
    }

    public VeoInterventionClaimQuery(VeoInterventionClaimQueryData data) {
        super(VeoInterventionClaimRef.class, data);
        intervention.copyFrom(data.getIntervention());
        claim.copyFrom(data.getClaim());
    }

    public AppRefQuerySelector<VeoClaimRef, VeoInterventionClaimQuery> whereClaim() {
        return claim;
    }

    public AppRefQuerySelector<VeoInterventionRef, VeoInterventionClaimQuery> whereIntervention() {
        return intervention;
    }
}
