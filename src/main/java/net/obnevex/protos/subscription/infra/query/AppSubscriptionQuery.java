/*
 * Query type for subscription entities. It passes AppSubscriptionRef.class to the generic
 * AppEntityQuery base, which fixes the reference type the query works with. One constructor starts
 * without data, and the other wraps an existing AppSubscriptionQueryData.
 */
package net.obnevex.protos.subscription.infra.query;

import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

@AppJsonAware
@TypeScriptModel("Subscription")
@GeneratorKeep
public class AppSubscriptionQuery
        extends AppEntityQuery<AppSubscriptionQuery, AppSubscriptionRef>
{
    public AppSubscriptionQuery() {
        super(AppSubscriptionRef.class);
    }

    public AppSubscriptionQuery(AppSubscriptionQueryData data) {
        super(AppSubscriptionRef.class, data);
    }
}
