/*
 * Provider-side hooks for publishing a message and committing or rolling it back by its
 * AppBrokerMessageIdRequest.
 */
package net.obnevex.protos.extensions.broker.service.spi;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;

public interface AppBrokerPublisherSPI {
    public void publish(AppBrokerMessage message);

    boolean commit(AppBrokerMessageIdRequest msgId);

    boolean rollback(AppBrokerMessageIdRequest msgId);


}
