package net.obnevex.protos.subscription.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

@AppJsonAware
@TypeScriptModel("Subscription")
@Generated
@GeneratorKeep
public class AppSubscriptionTypeQuery
        extends AppEntityQuery<AppSubscriptionTypeQuery, AppSubscriptionTypeRef>
{
    public AppSubscriptionTypeQuery() {
        super(AppSubscriptionTypeRef.class);
    }

    public AppSubscriptionTypeQuery(AppSubscriptionTypeQueryData data) {
        super(AppSubscriptionTypeRef.class, data);
    }
}
