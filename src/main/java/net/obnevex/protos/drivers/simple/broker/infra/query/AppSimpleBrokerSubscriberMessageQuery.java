/*
 * Query builder for subscriber deliveries, filtering by delivery status, message id and subscriber
 * id. Each selector is a field created with this query, and each whereX method returns that same
 * field. Conditions set through it therefore stay on this query and can be chained.
 */
package net.obnevex.protos.drivers.simple.broker.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerSubscriberMessageRef;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;

public class AppSimpleBrokerSubscriberMessageQuery extends AppEntityQuery<AppSimpleBrokerSubscriberMessageQuery, AppSimpleBrokerSubscriberMessageRef> {
    /**
     * The enum class is given to the selector along with this query.
     */
    private EnumQuerySelector<AppBrokerSubscriberMessageStatus, AppSimpleBrokerSubscriberMessageQuery> status = new EnumQuerySelector<>(AppBrokerSubscriberMessageStatus.class, this);
    private StringQuerySelector<AppSimpleBrokerSubscriberMessageQuery> messageId = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerSubscriberMessageQuery> subscriberId = new StringQuerySelector<>(this);

    public AppSimpleBrokerSubscriberMessageQuery() {
        super(AppSimpleBrokerSubscriberMessageRef.class);
    }

    public EnumQuerySelector<AppBrokerSubscriberMessageStatus, AppSimpleBrokerSubscriberMessageQuery> whereStatus() {
        return status;
    }

    public StringQuerySelector<AppSimpleBrokerSubscriberMessageQuery> whereMessageId() {
        return messageId;
    }

    public StringQuerySelector<AppSimpleBrokerSubscriberMessageQuery> whereSubscriberId() {
        return subscriberId;
    }
}
