/*
 * Filters the links between customer contracts and users by contract and by user. Like the other
 * query classes, it is built either empty or rebuilt from a VeoCustomerContractUserQueryData.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;

public class VeoCustomerContractUserQuery extends AppEntityQuery<VeoCustomerContractUserQuery, VeoCustomerContractUserRef> {
    private AppRefQuerySelector<VeoCustomerContractRef,VeoCustomerContractUserQuery> contract =new AppRefQuerySelector<VeoCustomerContractRef,VeoCustomerContractUserQuery>(VeoCustomerContractRef.class,this);
    private AppRefQuerySelector<AppUserRef,VeoCustomerContractUserQuery> user =new AppRefQuerySelector<AppUserRef,VeoCustomerContractUserQuery>(AppUserRef.class,this);

    public VeoCustomerContractUserQuery() {
        super(VeoCustomerContractUserRef.class);
    }

    /**
     * data must be non-null; the inherited fields go to the superclass first, and then the
     * contract and user selectors, already built by their initializers, copy from the matching
     * data fields.
     */
    public VeoCustomerContractUserQuery(VeoCustomerContractUserQueryData data) {
        super(VeoCustomerContractUserRef.class, data);
        contract.copyFrom(data.getContract());
        user.copyFrom(data.getUser());
    }



    public AppRefQuerySelector<VeoCustomerContractRef, VeoCustomerContractUserQuery> whereContract() {
        return contract;
    }
    
    public AppRefQuerySelector<AppUserRef, VeoCustomerContractUserQuery> whereUser() {
        return user;
    }
}
