/*
 * Helper contract for broker implementations covering subscriber lookup by queue, user-subscriber
 * registration and removal, preparation before publishing, and propagation through a context,
 * which returns an int.
 */
package net.obnevex.protos.extensions.broker.service.spi;

import java.util.List;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerPropagateServiceContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriber;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriberAdapter;

public interface AppBrokerSpiServiceHelper {

    List<AppBrokerSubscriberAdapter> findSubscribersByQueue(String queue);

    int propagate(AppBrokerPropagateServiceContext ctx);

    void preparePublish(AppBrokerMessage message);

    /**
     * Takes subscriberId before queue here, while removeUserSubscriber takes queue first, so keep
     * callers aligned.
     */
    void addUserSubscriber(String subscriberId, String queue, String strategy, AppBrokerSubscriber visitor);

    void removeUserSubscriber(String queue, String subscriberId, String strategy);
}
