/*
 * Context given to AppBrokerSpiServiceHelper.propagate, exposing the user subscribers plus message
 * access, where read, commit and rollback are keyed by subscriber id and Future variants take a
 * timeout.
 */
package net.obnevex.protos.extensions.broker.service.api;

import java.util.List;
import java.util.concurrent.Future;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;

public interface AppBrokerPropagateServiceContext {
    List<AppBrokerSubscriberAdapter> getUserSubscribers();
    AppBrokerMessage peek();
    Future<AppBrokerMessage> peek(long timeout);
    AppBrokerMessage read(String subscriberId);
    Future<AppBrokerMessage> read(String subscriberId,long timeout);
    boolean commit(String subscriberId);
    boolean rollback(String subscriberId);

}
