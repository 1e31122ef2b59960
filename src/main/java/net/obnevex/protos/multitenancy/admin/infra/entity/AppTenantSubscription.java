/*
 * A persistent, shared entity for one tenant's subscription to an app. It records the tenant and
 * app identity, database and dataset, domains and modules, the subscription period, the admin and
 * root user info, pricing, and subscriber contact details. Lombok generates the accessors and
 * equality, and toRef turns the entity into its reference type.
 */
package net.obnevex.protos.multitenancy.admin.infra.entity;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.multitenancy.admin.infra.MultiTenancyAdminModuleId;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

/**
 * Because callSuper is true, equals and hashCode combine AppEntity's result with every field
 * below, including the nested requestSnapshot object.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MultiTenancyAdminModuleId.NAME)
@AppSharedEntity
public class AppTenantSubscription extends AppEntity {


    private String tenantId;
    private String icon;
    private String darkIcon;
    private String appId;
    private String appName;
    private String appFamily;
    private String database;
    private boolean demo;
    private boolean enabled;
    private String dataset;
    private String domain;
    private Set<String> domains;
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    private AdminUserInfo admin;
    private RootUserInfo root;
    private Map<String, String> properties;

    private double preferredPrice;

    private double actualPrice;

    private String currency;

    /**
     * The request is held twice: as a reference, and in requestSnapshot as a whole request object.
     * Each has its own setter, so the code does not keep the two in step.
     */
    private AppTenantSubscriptionRequestRef request;
    private AppTenantSubscriptionRequest requestSnapshot;
    private String subscriberEmail;
    private String subscriberPhone;
    private String subscriberCountry;
    private String subscriberCity;
    private boolean withLog;

    @Override
    public AppTenantSubscriptionRef toRef() {
        return AppTenantSubscriptionRef.of(this);
    }

}
