/*
 * Builds a query over contract-group user references from two reference selectors, for the
 * contract group and the user, plus a boolean mine selector. It is created empty or from
 * VeoContractGroupUserQueryData. Each where accessor returns the live selector, so settings made
 * through it change this query.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;

public class VeoContractGroupUserQuery extends AppEntityQuery<VeoContractGroupUserQuery, VeoContractGroupUserRef> {
    private AppRefQuerySelector<VeoContractGroupRef,VeoContractGroupUserQuery> contractGroup=new AppRefQuerySelector<>(VeoContractGroupRef.class,this);
    private AppRefQuerySelector<AppUserRef,VeoContractGroupUserQuery> user=new AppRefQuerySelector<>(AppUserRef.class,this);
    private BooleanQuerySelector<VeoContractGroupUserQuery> mine=new BooleanQuerySelector<>(this);

    public VeoContractGroupUserQuery() {
        super(VeoContractGroupUserRef.class);
    }

    /**
     * Base fields load first through super, then the already initialized selectors copy the
     * contractGroup, user and mine entries from the data. A selector with no copyFrom line here
     * would stay unloaded.
     */
    public VeoContractGroupUserQuery(VeoContractGroupUserQueryData data) {
        super(VeoContractGroupUserRef.class, data);
        this.contractGroup.copyFrom(data.getContractGroup());
        this.user.copyFrom(data.getUser());
        this.mine.copyFrom(data.getMine());
    }

    public AppRefQuerySelector<VeoContractGroupRef, VeoContractGroupUserQuery> whereContractGroup() {
        return contractGroup;
    }
    public AppRefQuerySelector<AppUserRef, VeoContractGroupUserQuery> whereUser() {
        return user;
    }
    public BooleanQuerySelector<VeoContractGroupUserQuery> whereMine(){
        return mine;
    }

}
