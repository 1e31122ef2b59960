/*
 * Persists one broker message as a JPA entity: who sent it (tenant, module, node), where it goes
 * (queue, target tenant and module), a raw byte payload tagged with its content type, two
 * recipient counters and a status. Lombok generates accessors, and its equals and hashCode also
 * include the superclass fields.
 */
package net.obnevex.protos.drivers.simple.broker.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;

@ForModule("Core")
@Entity(name = "AppSimpleBrokerMessageEntity")
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class JpaAppSimpleBrokerMessageEntity extends JpaAppEntity {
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
    /**
     * Stored as the constant's name, so renaming a status constant leaves existing rows
     * unreadable.
     */
    @Enumerated(EnumType.STRING) private AppBrokerMessageStatus status;
    /**
     * Read-only mapping: subscriber rows whose messageId equals this message's id are loaded, but
     * changes to this list are never inserted or updated through it.
     */
    @OneToMany
    @JoinColumn(name = "messageId", referencedColumnName = "id", insertable = false, updatable = false)
    private List<JpaAppSimpleBrokerSubscriberMessage> subscribers;
}
