/*
 * Claim query with five added filters: customer, claim items (elements), type, status and
 * priority. Each selector is built with this query as its owner and is handed out by a where
 * method, so callers set conditions directly on it. The data constructor passes the base data to
 * the superclass, then copies the type, status, priority and customer selector data.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.model.VeoClaimPriority;
import net.obnevex.protos.veoni.infra.model.VeoClaimStatusType;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;

public class VeoClaimQuery extends AppEntityQuery<VeoClaimQuery, VeoClaimRef> {
    private AppRefQuerySelector<InvcCustomerRef, VeoClaimQuery> customer = new AppRefQuerySelector<>(InvcCustomerRef.class, this);
    private AppRefQuerySelector<VeoClaimItemRef, VeoClaimQuery> elements = new AppRefQuerySelector<>(VeoClaimItemRef.class, this);
    private EnumQuerySelector<VeoClaimType, VeoClaimQuery> type = new EnumQuerySelector<>(VeoClaimType.class, this);
    private EnumQuerySelector<VeoClaimStatusType, VeoClaimQuery> status = new EnumQuerySelector<>(VeoClaimStatusType.class, this);
    private EnumQuerySelector<VeoClaimPriority, VeoClaimQuery> priority = new EnumQuerySelector<>(VeoClaimPriority.class, this);

    public VeoClaimQuery() {
        super(VeoClaimRef.class);
    }

    public VeoClaimQuery(VeoClaimQueryData data) {
        super(VeoClaimRef.class, data);
        // This runs after the field initializers, so each selector is in place before its data is
        // copied into it.
        type.copyFrom(data.getType());
        status.copyFrom(data.getStatus());
        priority.copyFrom(data.getPriority());
        customer.copyFrom(data.getCustomer());
    }

    /**
     * Returns the stored selector itself, not a copy, so conditions set on it change this query.
     */
    public AppRefQuerySelector<InvcCustomerRef, VeoClaimQuery> whereCustomer() {
        return customer;
    }

    public AppRefQuerySelector<VeoClaimItemRef, VeoClaimQuery> whereElements() {
        return elements;
    }

    public EnumQuerySelector<VeoClaimStatusType, VeoClaimQuery> whereStatus() {
        return status;
    }

    public EnumQuerySelector<VeoClaimType, VeoClaimQuery> whereType() {
        return type;
    }

    public EnumQuerySelector<VeoClaimPriority, VeoClaimQuery> wherePriority() {
        return priority;
    }
}
