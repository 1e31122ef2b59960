/*
 * Filters interventions by customer, responsible user, related claim, start instant, and three
 * enum attributes: type, status and priority. Every selector is created owning this query and is
 * returned directly by its where method, so criteria added through any of them accumulate on this
 * one query object. Building from data runs the superclass constructor first, then copies each of
 * the seven criteria from the data field of the same name.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionPriority;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

public class VeoInterventionQuery extends AppEntityQuery<VeoInterventionQuery, VeoInterventionRef> {

    private AppRefQuerySelector<InvcCustomerRef, VeoInterventionQuery> customer = new AppRefQuerySelector<InvcCustomerRef, VeoInterventionQuery>(InvcCustomerRef.class, this);
    /**
     * Responsible and claim use the general AppQuerySelector given a class, not
     * AppRefQuerySelector as customer does, so their where methods return that general selector
     * type; switching either one changes those method signatures.
     */
    private AppQuerySelector<AppUserRef, VeoInterventionQuery> responsible = new AppQuerySelector<>(AppUserRef.class, this);
    private AppQuerySelector<VeoClaimRef, VeoInterventionQuery> claim = new AppQuerySelector<>(VeoClaimRef.class, this);
    private InstantQuerySelector<VeoInterventionQuery> startDate = new InstantQuerySelector<>(this);
    /**
     * The three enum selectors each receive their enum class, since generic type arguments are
     * erased at runtime and the class cannot be recovered from them.
     */
    private EnumQuerySelector<VeoInterventionType, VeoInterventionQuery> type = new EnumQuerySelector<>(VeoInterventionType.class, this);
    private EnumQuerySelector<VeoInterventionStatusType, VeoInterventionQuery> status = new EnumQuerySelector<>(VeoInterventionStatusType.class, this);
    private EnumQuerySelector<VeoInterventionPriority, VeoInterventionQuery> priority = new EnumQuerySelector<>(VeoInterventionPriority.class, this);

    public VeoInterventionQuery() {
        super(VeoInterventionRef.class);
    }

    /**
     * Super is called first with the reference class and data; field initializers then run, so
     * every selector exists before the copies below.
     */
    public VeoInterventionQuery(VeoInterventionQueryData data) {
        super(VeoInterventionRef.class, data);
        startDate.copyFrom(data.getStartDate());
        type.copyFrom(data.getType());
        status.copyFrom(data.getStatus());
        priority.copyFrom(data.getPriority());
        customer.copyFrom(data.getCustomer());
        responsible.copyFrom(data.getResponsible());
        claim.copyFrom(data.getClaim());
    }

    public AppRefQuerySelector<InvcCustomerRef, VeoInterventionQuery> whereCustomer() {
        return customer;
    }

    public AppQuerySelector<AppUserRef, VeoInterventionQuery> whereResponsible() {
        return responsible;
    }

    public AppQuerySelector<VeoClaimRef, VeoInterventionQuery> whereClaim() {
        return claim;
    }

    public EnumQuerySelector<VeoInterventionStatusType, VeoInterventionQuery> whereStatus() {
        return status;
    }

    public EnumQuerySelector<VeoInterventionType, VeoInterventionQuery> whereType() {
        return type;
    }

    public EnumQuerySelector<VeoInterventionPriority, VeoInterventionQuery> wherePriority() {
        return priority;
    }

    public InstantQuerySelector<VeoInterventionQuery> whereStartDate() {
        return startDate;
    }

}
