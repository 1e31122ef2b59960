/*
 * Persists one subscriber's delivery record for a broker message, holding the subscriber id, the
 * parent message's id and a per-subscriber status.
 */
package net.obnevex.protos.drivers.simple.broker.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;

@ForModule("Core")
@Entity(name = "AppSimpleBrokerSubscriberMessage")
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class JpaAppSimpleBrokerSubscriberMessage extends JpaAppEntity {
    /**
     * Saved as the enum constant's name rather than its ordinal.
     */
    @Enumerated(EnumType.STRING)
    private AppBrokerSubscriberMessageStatus status;
    private String subscriberId;
    /**
     * The parent message's read-only subscribers list joins on this column, so only this field
     * sets the link.
     */
    private String messageId;
}
