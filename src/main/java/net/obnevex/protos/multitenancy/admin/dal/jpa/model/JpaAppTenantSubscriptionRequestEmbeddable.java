/*
 * Describes a subscription request as an embeddable value whose fields become columns of whichever
 * entity embeds it; it repeats the request fields of JpaAppTenantSubscriptionRequest and adds id,
 * tenant and naming fields.
 */
package net.obnevex.protos.multitenancy.admin.dal.jpa.model;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;
import net.obnevex.protos.core.dal.jpa.converter.JpaAppNamesInfoConverter;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * A copy of a subscription request kept inside another entity's table.
 */
@Embeddable
@Data
@ForModule("MultiTenancyAdmin")
public class JpaAppTenantSubscriptionRequestEmbeddable {
    private String id;
    private String name;
    /**
     * lname, sname and obs set the column names, so renaming these Java fields keeps the schema,
     * while editing the annotations changes it.
     */
    @Column(name = "lname")
    private String longName;
    private String tenant;
    @Column(name = "sname")
    private String shortName;
    /**
     * The converter stores the whole names object as one string in a single column of at most 2000
     * characters instead of separate columns.
     */
    @Column(columnDefinition = "VARCHAR(2000)")
    @Convert(converter = JpaAppNamesInfoConverter.class)
    private JpaAppNamesInfo names;
    @Column(name = "obs")
    private String observations;
    private String tenantId;
    private String appId;
    private String appName;
    private String appFamily;
    private Instant activationDate;
    private boolean activated;
    private boolean rejected;
    private boolean demo;
    private int subscriptionMonths;
    /**
     * Unlike the entity, module names here load lazily on first access, which needs an open
     * persistence context at that moment.
     */
    @ElementCollection(fetch = FetchType.LAZY)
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
