package net.obnevex.protos.extensions.broker.service.api;

/**
 * Gets each message through an AppBrokerMessageContext. Returning false reports the message as not
 * handled.
 */
public interface AppBrokerSubscriber {
    /**
     * return true if the message is handled
     */
    boolean onReceiveMessage(AppBrokerMessageContext context);


}
