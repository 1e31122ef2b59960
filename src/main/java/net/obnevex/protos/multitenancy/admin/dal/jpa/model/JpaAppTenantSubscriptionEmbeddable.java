/*
 * Stores a tenant's subscription to an app as a JPA embeddable, so its columns live in whichever
 * entity embeds it. Nested admin, root, request and request-snapshot embeddables get column
 * prefixes so their same-named fields don't clash. The two sets and the property map sit in
 * separate collection tables, loaded lazily. Lombok generates accessors, equals, hashCode and
 * toString.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.model;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;
import net.obnevex.protos.core.dal.jpa.converter.JpaAppNamesInfoConverter;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.model.JpaAdminUserInfo;
import net.obnevex.protos.core.dal.jpa.model.JpaRootUserInfo;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
@ToString(callSuper = true)
@ForModule("MultiTenancyAdmin")
public class JpaAppTenantSubscriptionEmbeddable {
    private String id;
    private String name;
    @Column(name = "lname")
    private String longName;
    private String tenant;
    @Column(name = "sname")
    private String shortName;

    /**
     * The converter turns the names object into one string column capped at 2000 characters.
     */
    @Column(columnDefinition = "VARCHAR(2000)")
    @Convert(converter = JpaAppNamesInfoConverter.class)
    private JpaAppNamesInfo names;
    @Column(name = "obs")
    private String observations;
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
     * Lazy collections load on first access, which needs an open persistence context.
     */
    @ElementCollection(fetch = FetchType.LAZY)
    private Set<String> domains;
    @ElementCollection(fetch = FetchType.LAZY)
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    /**
     * The prefix is applied to each column of the embedded type, so a column "name" becomes
     * "admin_name".
     */
    @Embedded
    @EmbeddedColumnNaming("admin_%s")
    private JpaAdminUserInfo admin;
    @Embedded
    @EmbeddedColumnNaming("root_%s")
    private JpaRootUserInfo root;
    @ElementCollection(fetch = FetchType.LAZY)
    private Map<String, String> properties;
    private double preferredPrice;
    private double actualPrice;
    private String currency;
    /**
     * Holds only a reference to the subscription request, marked as referring to
     * AppTenantSubscriptionRequestRef.
     */
    @Embedded
    @EmbeddedColumnNaming("request_%s")
    @RequiredType(AppTenantSubscriptionRequestRef.class)
    private JpaAppEntityRefEmbeddable request;
    /**
     * The "request_ss_" prefix keeps these columns apart from the "request_" columns of the
     * reference above.
     */
    @Embedded
    @EmbeddedColumnNaming("request_ss_%s")
    private JpaAppTenantSubscriptionRequestEmbeddable requestSnapshot;
    private String subscriberEmail;
    private String subscriberPhone;
    private String subscriberCountry;
    private String subscriberCity;
}
