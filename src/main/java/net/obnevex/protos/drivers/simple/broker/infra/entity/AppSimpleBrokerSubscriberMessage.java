/*
 * Links one subscriber to one message through plain string ids, with a delivery status. Lombok
 * generates accessors and equality that include AppEntity's fields, and the entity is persisted
 * under the Core module.
 */
package net.obnevex.protos.drivers.simple.broker.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerSubscriberMessageRef;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;

/**
 * The delivery of one simple broker message to one subscriber.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Core")
public class AppSimpleBrokerSubscriberMessage extends AppEntity {
    private AppBrokerSubscriberMessageStatus status;
    private String subscriberId;
    /**
     * Holds the id of the AppSimpleBrokerMessageEntity being delivered.
     */
    private String messageId;

    @Override
    public AppSimpleBrokerSubscriberMessageRef toRef() {
        return AppSimpleBrokerSubscriberMessageRef.of(this);
    }
}
