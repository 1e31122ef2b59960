package net.obnevex.protos.customers.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

@AppJsonAware
@TypeScriptModel("Customers")
@Generated
public class InvcCustomerUserQuery extends AppHomeEntityQuery<InvcCustomerUserQuery, InvcCustomerUserRef> {
    private AppRefQuerySelector<InvcCustomerRef,InvcCustomerUserQuery> customer=new AppRefQuerySelector<>(InvcCustomerRef.class,this);
    private AppRefQuerySelector<AppUserRef,InvcCustomerUserQuery> user=new AppRefQuerySelector<>(AppUserRef.class,this);
    public InvcCustomerUserQuery() {
        super(InvcCustomerUserRef.class);
    }

    public InvcCustomerUserQuery(InvcCustomerUserQueryData data) {
        super(InvcCustomerUserRef.class,data);
        customer.copyFrom(data.getCustomer());
        user.copyFrom(data.getUser());
    }

    public AppRefQuerySelector<InvcCustomerRef, InvcCustomerUserQuery> whereCustomer() {
        return customer;
    }

    public AppRefQuerySelector<AppUserRef, InvcCustomerUserQuery> whereUser() {
        return user;
    }

}
