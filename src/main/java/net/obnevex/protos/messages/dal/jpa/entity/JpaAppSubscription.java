/*
 * JPA entity, named AppSubscription in queries, that holds one subscription's contact and account
 * details together with references to its subscription type and its user. Lombok generates the
 * accessors, and equals, hashCode and toString include the fields inherited from JpaAppEntity.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "AppSubscription")
public class JpaAppSubscription extends JpaAppEntity {
    /**
     * Stored as embedded columns prefixed subscription_type_, and required to reference an
     * AppSubscriptionTypeRef.
     */
    @Embedded
    @EmbeddedColumnNaming("subscription_type_%s")
    @RequiredType(AppSubscriptionTypeRef.class)
    private JpaAppEntityRefEmbeddable subscriptionType;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String username;
    private String password;
    private String channel;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean valid;
    /**
     * Embedded with the user_ column prefix and typed as an AppUserRef reference.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
}
