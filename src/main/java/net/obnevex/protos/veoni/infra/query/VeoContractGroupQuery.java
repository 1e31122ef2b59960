/*
 * Contract-group query with reference filters on group subscriptions, group users and the customer
 * contract, plus a boolean mine selector. Each selector is owned by this query and reached through
 * a where method. Building from VeoContractGroupQueryData hands the base data to the superclass,
 * then copies the data for the three reference selectors.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

public class VeoContractGroupQuery extends AppEntityQuery<VeoContractGroupQuery, VeoContractGroupRef> {
    /**
     * Holds conditions on VeoContractGroupSubscriptionRef. Its data comes from
     * getContractGroupSub, and whereContractGroupSub returns it.
     */
    private AppRefQuerySelector<VeoContractGroupSubscriptionRef, VeoContractGroupQuery> contractGroupVehicle = new AppRefQuerySelector<>(VeoContractGroupSubscriptionRef.class, this);
    private AppRefQuerySelector<VeoContractGroupUserRef, VeoContractGroupQuery> contractGroupUser = new AppRefQuerySelector<>(VeoContractGroupUserRef.class, this);
    private AppRefQuerySelector<VeoCustomerContractRef, VeoContractGroupQuery> contract = new AppRefQuerySelector<>(VeoCustomerContractRef.class, this);
    private BooleanQuerySelector<VeoContractGroupQuery> mine = new BooleanQuerySelector<>(this);

    public VeoContractGroupQuery() {
        super(VeoContractGroupRef.class);
    }

    public VeoContractGroupQuery(VeoContractGroupQueryData data) {
        super(VeoContractGroupRef.class, data);
        contractGroupVehicle.copyFrom(data.getContractGroupSub());
        contractGroupUser.copyFrom(data.getContractGroupUser());
        contract.copyFrom(data.getContract());
    }

    /**
     * Returns the stored mine selector, so a condition set on it changes this query.
     */
    public BooleanQuerySelector<VeoContractGroupQuery> whereMine() {
        return mine;
    }

    public AppRefQuerySelector<VeoContractGroupSubscriptionRef, VeoContractGroupQuery> whereContractGroupSub() {
        return contractGroupVehicle;
    }

    public AppRefQuerySelector<VeoContractGroupUserRef, VeoContractGroupQuery> whereContractGroupUser() {
        return contractGroupUser;
    }

    public AppRefQuerySelector<VeoCustomerContractRef, VeoContractGroupQuery> whereContract() {
        return contract;
    }
}
