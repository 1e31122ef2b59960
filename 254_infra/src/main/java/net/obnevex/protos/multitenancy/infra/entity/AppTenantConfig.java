/*
 * Holds one tenant's configuration as a mutable entity whose setters, apart from setId, return the
 * instance so calls can be chained. Lombok derives equals, hashCode and toString from the fields,
 * so two configs are equal only when every field matches. copy yields an independent duplicate
 * whose sets, properties map and admin and root records are fresh instances, so changing the copy
 * leaves the original untouched. toRef passes this instance to AppTenantConfigRef.of to build a
 * reference.
 */
package net.obnevex.protos.multitenancy.infra.entity;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.SharedCollection;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.multitenancy.infra.AppMultiTenancyModuleId;
import net.obnevex.protos.multitenancy.infra.ref.AppTenantConfigRef;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@SharedCollection
@AppPersistentEntity(module = AppMultiTenancyModuleId.NAME)
@TypeScriptModel(AppMultiTenancyModuleId.NAME)
public class AppTenantConfig implements Cloneable, WithId {

    private String id;
    private String name;
    private String icon;
    private String darkIcon;
    private String appId;
    private String appName;
    private String appFamily;
    private String database;
    /**
     * Both flags start false when built through the no-arg constructor until a setter changes
     * them.
     */
    private boolean enabled;
    private boolean demo;
    private String dataset;
    //only one domain
    private String domain;
    //all domains including domain field
    private Set<String> domains;
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    private AdminUserInfo admin;
    private RootUserInfo root;
    /**
     * Free-form string settings; left null until set, and the getter hands out this same map, so
     * callers' edits change the entity.
     */
    private Map<String, String> properties;
    private Set<String> disabledCapabilities;
    /**
     * Plain doubles, so an unset price reads as 0.0 rather than null.
     */
    private double preferredPrice;
    private double actualPrice;
    private String currency;

    public String getId() {
        return id;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Each fluent setter stores the value as given, with no copying or null check, and returns
     * this.
     */
    public AppTenantConfig setName(String name) {
        this.name = name;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public AppTenantConfig setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getDarkIcon() {
        return darkIcon;
    }

    public AppTenantConfig setDarkIcon(String darkIcon) {
        this.darkIcon = darkIcon;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppTenantConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AppTenantConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppFamily() {
        return appFamily;
    }

    public AppTenantConfig setAppFamily(String appFamily) {
        this.appFamily = appFamily;
        return this;
    }

    public String getDatabase() {
        return database;
    }

    public AppTenantConfig setDatabase(String database) {
        this.database = database;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppTenantConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isDemo() {
        return demo;
    }

    public AppTenantConfig setDemo(boolean demo) {
        this.demo = demo;
        return this;
    }

    public String getDataset() {
        return dataset;
    }

    public AppTenantConfig setDataset(String dataset) {
        this.dataset = dataset;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public AppTenantConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /**
     * Returns the live set, not a copy; use copy() first if the caller must change it without
     * affecting this entity.
     */
    public Set<String> getDomains() {
        return domains;
    }

    public AppTenantConfig setDomains(Set<String> domains) {
        this.domains = domains;
        return this;
    }

    public Set<String> getModules() {
        return modules;
    }

    public AppTenantConfig setModules(Set<String> modules) {
        this.modules = modules;
        return this;
    }

    public Instant getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public AppTenantConfig setSubscriptionStartDate(Instant subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
        return this;
    }

    public Instant getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public AppTenantConfig setSubscriptionEndDate(Instant subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
        return this;
    }

    public AdminUserInfo getAdmin() {
        return admin;
    }

    public AppTenantConfig setAdmin(AdminUserInfo admin) {
        this.admin = admin;
        return this;
    }

    public RootUserInfo getRoot() {
        return root;
    }

    public AppTenantConfig setRoot(RootUserInfo root) {
        this.root = root;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public AppTenantConfig setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public double getPreferredPrice() {
        return preferredPrice;
    }

    public AppTenantConfig setPreferredPrice(double preferredPrice) {
        this.preferredPrice = preferredPrice;
        return this;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public AppTenantConfig setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public AppTenantConfig setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public Set<String> getDisabledCapabilities() {
        return disabledCapabilities;
    }

    public AppTenantConfig setDisabledCapabilities(Set<String> disabledCapabilities) {
        this.disabledCapabilities = disabledCapabilities;
        return this;
    }

    /**
     * Public entry point, since clone is protected and so not reachable from outside the package
     * or subclasses.
     */
    public AppTenantConfig copy() {
        return clone();
    }

    @Override
    protected AppTenantConfig clone() {
        try {
            // Object.clone gives a shallow copy: strings, Instants and primitives are shared or
            // copied by value, while collection and user fields still point at this object's
            // instances until replaced below.
            AppTenantConfig e = (AppTenantConfig) super.clone();
            // Each collection is rebuilt as a Linked type so the copy keeps the source's iteration
            // order; for example, if modules holds [a, b] and the copy later adds c, the original
            // still holds [a, b]. A null collection stays null.
            e.domains = e.domains == null ? null : new LinkedHashSet<>(e.domains);
            e.modules = e.modules == null ? null : new LinkedHashSet<>(e.modules);
            // admin and root here still equal this object's fields after the shallow clone, so
            // copying from them gives the clone its own user records.
            e.admin = e.admin == null ? null : admin.copy();
            e.root = e.root == null ? null : root.copy();
            e.properties = e.properties == null ? null : new LinkedHashMap<>(e.properties);
            e.disabledCapabilities = e.disabledCapabilities == null ? null : new LinkedHashSet<>(e.disabledCapabilities);
            return e;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public AppTenantConfigRef toRef() {
        return AppTenantConfigRef.of(this);
    }

}
