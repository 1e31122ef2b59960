/*
 * Holds a stored broker message: its sending tenant, module and node, its queue and target tenant
 * and module, the payload as bytes with a content type, two recipient counters and a status.
 * Lombok generates accessors, equals, hashCode and toString, including AppEntity's fields. The
 * persistence annotation assigns the entity to the Core module.
 */
package net.obnevex.protos.drivers.simple.broker.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerMessageEntityRef;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;

/**
 * A broker message kept by the simple broker; its deliveries are AppSimpleBrokerSubscriberMessage
 * rows that carry its id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Core")
public class AppSimpleBrokerMessageEntity extends AppEntity {
    private Instant date;
    private String messageType;
    private String fromTenant;
    private String fromModule;
    private String fromNode;
    private String queue;
    private String toTenant;
    private String toModule;
    private String contentType;
    private byte[] content;
    private int actualRecipients;
    private int maxRecipients;
    private AppBrokerMessageStatus status;

    @Override
    public AppSimpleBrokerMessageEntityRef toRef() {
        return AppSimpleBrokerMessageEntityRef.of(this);
    }
}
