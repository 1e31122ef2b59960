/*
 * Per-message handle passed to AppBrokerSubscriber.onReceiveMessage, used to read, read committed
 * or peek the message, then commit or roll back.
 */
package net.obnevex.protos.extensions.broker.service.api;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;

public interface AppBrokerMessageContext {

    public AppBrokerMessage read();

    public AppBrokerMessage readCommitted();

    public AppBrokerMessage peek();

    public boolean commit();

    public boolean rollback();

    boolean isCommitted();

    boolean isRead();
}
