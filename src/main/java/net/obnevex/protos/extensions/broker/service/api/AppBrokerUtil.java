/*
 * Folds the statuses that each subscriber has for one message into a single message status.
 */
package net.obnevex.protos.extensions.broker.service.api;

import java.util.List;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;

public class AppBrokerUtil {
    /**
     * Starts at WAITING and only moves forward. Any READING lifts WAITING to READING, and any READ
     * lifts WAITING or READING to READ. Any other status changes nothing, so list order never
     * matters. For example, [READING, READ] gives READ, [READING] gives READING, and an empty list
     * gives WAITING.
     */
    public static AppBrokerMessageStatus computeAppBrokerMessageStatus(List<AppBrokerSubscriberMessageStatus> appBrokerSubscriberMessages) {
        AppBrokerMessageStatus oldStatus = AppBrokerMessageStatus.WAITING;
        for (AppBrokerSubscriberMessageStatus mm : appBrokerSubscriberMessages) {
            switch (mm) {
                case READING:{
                    // Once READ is reached, a later READING cannot lower the status.
                    switch (oldStatus) {
                        case WAITING: {
                            oldStatus = AppBrokerMessageStatus.READING;
                            break;
                        }
                    }
                    break;
                }
                case READ:{
                    switch (oldStatus) {
                        case WAITING: {
                            oldStatus = AppBrokerMessageStatus.READ;
                            break;
                        }
                        case READING: {
                            oldStatus = AppBrokerMessageStatus.READ;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return oldStatus;
    }
}
