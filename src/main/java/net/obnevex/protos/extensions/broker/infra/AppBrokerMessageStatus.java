/*
 * States a broker message can be in, held in the status field of AppBrokerMessage and its builder,
 * and written by name in AppBrokerMessageBuilder.toMap.
 */
package net.obnevex.protos.extensions.broker.infra;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum AppBrokerMessageStatus {
    WAITING,
    READING,
    READ,
    CONSUMED,
}
