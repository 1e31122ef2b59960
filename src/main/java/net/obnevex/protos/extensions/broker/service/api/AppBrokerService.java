package net.obnevex.protos.extensions.broker.service.api;

import java.util.concurrent.Future;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;

/**
 * Methods here take queue, subscriberId, strategyId in that order.
 * AppBrokerSpiServiceHelper.addUserSubscriber takes subscriberId first, so check the order when
 * forwarding.
 */
public interface AppBrokerService {

    /**
     * publish a message to the broker,
     * the message will be take in charge when {@link AppBrokerService#readOnce(String, String, String, AppBrokerSubscriber, long)}
     * or {@link AppBrokerService#peekOnce(String, String, String, AppBrokerSubscriber, long)} get called
     */
    public void publish(AppBrokerMessage message);

    /**
     * block until a message is available and read committed
     */
    public Future<AppBrokerMessage> readOnce(String queue, String subscriberId, String strategyId, AppBrokerSubscriber visitor, long timeout);

    /**
     * block until a message is available and read not committed (same as read)
     * @see AppBrokerService#readOnce(String, String, String, AppBrokerSubscriber, long)
     */
    public Future<AppBrokerMessage> peekOnce(String queue, String subscriberId, String strategyId, AppBrokerSubscriber visitor, long timeout);

    /**
     * add a subscriber to a queue.
     */
    public void addSubscriber(String queue, String subscriberId, String strategyId, AppBrokerSubscriber visitor);


}
