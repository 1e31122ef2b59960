package net.obnevex.protos.customers.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;

@AppJsonAware
@TypeScriptModel("Customers")
@Generated
public class InvcCustomerQuery extends AppHomeEntityQuery<InvcCustomerQuery, InvcCustomerRef> {
    private AppRefQuerySelector<AppUserRef,InvcCustomerQuery> user=new AppRefQuerySelector<>(AppUserRef.class,this);
    private StringQuerySelector<InvcCustomerQuery> refNumber=new StringQuerySelector<>(this);
    private StringQuerySelector<InvcCustomerQuery> refNumberGroupName=new StringQuerySelector<>(this);
    private StringQuerySelector<InvcCustomerQuery> refNumberPattern=new StringQuerySelector<>(this);
    private LongQuerySelector<InvcCustomerQuery> refNumberGroupCounter=new LongQuerySelector<>(this);
    public InvcCustomerQuery() {
        super(InvcCustomerRef.class);
    }

    public InvcCustomerQuery(InvcCustomerQueryData data) {
        super(InvcCustomerRef.class,data);
        user.copyFrom(data.getUser());
        refNumber.copyFrom(data.getRefNumber());
        refNumberGroupName.copyFrom(data.getRefNumberGroupName());
        refNumberGroupCounter.copyFrom(data.getRefNumberGroupCounter());
        refNumberPattern.copyFrom(data.getRefNumberPattern());
    }

    public AppRefQuerySelector<AppUserRef, InvcCustomerQuery> whereUser() {
        return user;
    }

    public StringQuerySelector<InvcCustomerQuery> whereRefNumber() {
        return refNumber;
    }

    public StringQuerySelector<InvcCustomerQuery> whereRefNumberGroupName() {
        return refNumberGroupName;
    }
    public StringQuerySelector<InvcCustomerQuery> whereRefNumberPattern() {
        return refNumberPattern;
    }
    public LongQuerySelector<InvcCustomerQuery> whereRefNumberGroupCounter() {
        return refNumberGroupCounter;
    }
}
