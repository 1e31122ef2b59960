/*
 * Persists one tenant's subscription to an app: tenant and app identity, database, domains,
 * modules, subscription period, admin and root user details, free-form properties, pricing, the
 * originating request as both reference and copy, and subscriber contact. Lombok generates
 * accessors, plus equals, hashCode and toString that also cover superclass fields.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.model.JpaAdminUserInfo;
import net.obnevex.protos.core.dal.jpa.model.JpaRootUserInfo;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@AppSharedEntity
@ForModule("MultiTenancyAdmin")
@Entity(name = "AppTenantSubscription")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppTenantSubscription extends JpaAppEntity {
    private String tenantId;
    private String icon;
    private String darkIcon;
    private String appId;
    private String appName;
    private String appFamily;
    private String database;
    private boolean demo;
    private String dataset;
    private String domain;
    /**
     * Eager element collections sit in their own tables but load with the subscription, so each
     * fetch also reads domains, modules and properties.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<String> domains;
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;

    /**
     * Prefixes keep the two embedded user records' columns apart: an attribute x maps to admin_x
     * here and root_x below.
     */
    @Embedded
    @EmbeddedColumnNaming("admin_%s")
    private JpaAdminUserInfo admin;
    @Embedded
    @EmbeddedColumnNaming("root_%s")
    private JpaRootUserInfo root;
    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String,String> properties;
    /**
     * Primitive doubles, so unset prices read as 0.0, never null.
     */
    private double preferredPrice;
    private double actualPrice;
    private String currency;

    @Embedded
    @EmbeddedColumnNaming("request_%s")
    private AppTenantSubscriptionRequestRef request;

    /**
     * A copy of the request embedded beside its reference; the request_ss_ prefix keeps its
     * columns from colliding with the request_ ones.
     */
    @Embedded
    @EmbeddedColumnNaming("request_ss_%s")
    private AppTenantSubscriptionRequest requestSnapshot;
    private String subscriberEmail;
    private String subscriberPhone;
    private String subscriberCountry;
    private String subscriberCity;
}
