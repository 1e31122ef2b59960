/*
 * Maps the AppTenantSubscriptionRequest JPA entity on top of JpaAppEntity: tenant and app
 * identifiers, activation and rejection flags, subscription period and modules, subscriber
 * contacts, and price and payment data, all as Lombok mutable properties.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantSubscriptionRequest")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantSubscriptionRequest extends JpaAppEntity {
    private String tenantId;
    private String appId;
    private String appName;
    private String appFamily;
    private Instant activationDate;
    /**
     * Primitive flags and numbers start as false or 0 on a new object and can never hold null.
     */
    private boolean activated;
    private boolean rejected;
    private boolean demo;
    private int subscriptionMonths;
    /**
     * Eager fetching loads the module names with the request, so the set stays readable after the
     * persistence context closes; the names live in a separate collection table.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    private String currency;
    private String subscriberEmail;
    private String subscriberPhone;
    private String subscriberCountry;
    private String subscriberCity;
    private double actualPrice;
    private boolean paid;
    private Instant paymentDate;
    private String paymentProof;
}
