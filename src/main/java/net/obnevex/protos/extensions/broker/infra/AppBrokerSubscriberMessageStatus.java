/*
 * Per-subscriber read state of a message, with fewer states than AppBrokerMessageStatus.
 */
package net.obnevex.protos.extensions.broker.infra;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum AppBrokerSubscriberMessageStatus {
    READING,
    READ,
}
