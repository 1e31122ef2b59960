/*
 * Holds one tenant's request to subscribe to an app: the app, its modules and subscription period,
 * subscriber contacts, and the price and payment details. Lombok generates the accessors, and the
 * entity is marked shared and persistent under the MultiTenancyAdmin module.
 */
package net.obnevex.protos.multitenancy.admin.infra.entity;

import java.time.Instant;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

/**
 * Equality and hash code include the fields inherited from AppEntity, not only those declared
 * here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppSharedEntity
@AppPersistentEntity(
        module = "MultiTenancyAdmin"
)
public class AppTenantSubscriptionRequest extends AppEntity {
    private String tenantId;
    private String appId;
    private String appName;
    private String appFamily;
    private Instant activationDate;
    /**
     * These status flags are independent booleans, and this class sets no relation among them.
     */
    private boolean activated;
    private boolean rejected;
    private boolean demo;
    private int subscriptionMonths;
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

    /**
     * Every field starts at its Java default: null, false or zero.
     */
    public AppTenantSubscriptionRequest() {
    }

    @Override
    public AppTenantSubscriptionRequestRef toRef() {
        return AppTenantSubscriptionRequestRef.of(this);
    }

}
