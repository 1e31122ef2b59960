/*
 * Holds one tenant's configuration as a mutable bean with chainable setters, and can produce an
 * independent copy of itself or a reference built from it. Lombok's @Data adds equals, hashCode
 * and toString over all fields, and adds accessors only where no hand-written one exists. Copying
 * starts from Object's field-by-field clone, then replaces each mutable collection and each
 * user-info object, so changes to a copy do not reach the original. Strings, doubles, booleans and
 * Instant values are immutable and stay shared.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppTenantConfigRef;

/**
 * Lombok skips accessors already written below, so the hand-written setters keep returning this.
 * Its equals and hashCode still compare every field, including the collections and user-info
 * objects.
 */
@Data
@TypeScriptModel("Core")
public class AppTenantConfigBase implements Cloneable, WithId {
    private String id;
    private String name;
    private String icon;
    private String darkIcon;
    private String appId;
    private String appName;
    private String appFamily;
    private String database;
    private boolean enabled;
    private boolean demo;
    private String dataset;
    private String domain;
    /**
     * May be null; clone keeps null as null and otherwise copies into a LinkedHashSet that keeps
     * the source's iteration order.
     */
    private Set<String> domains;
    private Set<String> modules;
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    /**
     * Admin and root are duplicated with their own copy methods when this object is cloned, not
     * shared with the clone.
     */
    private AdminUserInfo admin;
    private RootUserInfo root;
    /**
     * Copied into a LinkedHashMap on clone; since keys and values are strings, the copy shares
     * nothing that can change.
     */
    private Map<String, String> properties;
    private Set<String> disabledCapabilities;
    /**
     * Prices are plain doubles, so they are copied by value and stay 0.0 until set.
     */
    private double preferredPrice;
    private double actualPrice;
    private String currency;

    public String getId() {
        return id;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public AppTenantConfigBase setName(String name) {
        this.name = name;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public AppTenantConfigBase setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getDarkIcon() {
        return darkIcon;
    }

    public AppTenantConfigBase setDarkIcon(String darkIcon) {
        this.darkIcon = darkIcon;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppTenantConfigBase setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AppTenantConfigBase setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppFamily() {
        return appFamily;
    }

    public AppTenantConfigBase setAppFamily(String appFamily) {
        this.appFamily = appFamily;
        return this;
    }

    public String getDatabase() {
        return database;
    }

    public AppTenantConfigBase setDatabase(String database) {
        this.database = database;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppTenantConfigBase setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isDemo() {
        return demo;
    }

    public AppTenantConfigBase setDemo(boolean demo) {
        this.demo = demo;
        return this;
    }

    public String getDataset() {
        return dataset;
    }

    public AppTenantConfigBase setDataset(String dataset) {
        this.dataset = dataset;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public AppTenantConfigBase setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public Set<String> getDomains() {
        return domains;
    }

    public AppTenantConfigBase setDomains(Set<String> domains) {
        this.domains = domains;
        return this;
    }

    public Set<String> getModules() {
        return modules;
    }

    public AppTenantConfigBase setModules(Set<String> modules) {
        this.modules = modules;
        return this;
    }

    public Instant getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public AppTenantConfigBase setSubscriptionStartDate(Instant subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
        return this;
    }

    public Instant getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public AppTenantConfigBase setSubscriptionEndDate(Instant subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
        return this;
    }

    public AdminUserInfo getAdmin() {
        return admin;
    }

    public AppTenantConfigBase setAdmin(AdminUserInfo admin) {
        this.admin = admin;
        return this;
    }

    public RootUserInfo getRoot() {
        return root;
    }

    public AppTenantConfigBase setRoot(RootUserInfo root) {
        this.root = root;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public AppTenantConfigBase setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public double getPreferredPrice() {
        return preferredPrice;
    }

    public AppTenantConfigBase setPreferredPrice(double preferredPrice) {
        this.preferredPrice = preferredPrice;
        return this;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public AppTenantConfigBase setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public AppTenantConfigBase setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public Set<String> getDisabledCapabilities() {
        return disabledCapabilities;
    }

    public AppTenantConfigBase setDisabledCapabilities(Set<String> disabledCapabilities) {
        this.disabledCapabilities = disabledCapabilities;
        return this;
    }

    /**
     * Public entry to cloning, since clone itself is protected; code outside the class hierarchy
     * and package uses this to get an independent instance.
     */
    public AppTenantConfigBase copy() {
        return clone();
    }

    @Override
    protected AppTenantConfigBase clone() {
        try {
            AppTenantConfigBase copy = (AppTenantConfigBase) super.clone();
            copy.domains = copy.domains == null ? null : new LinkedHashSet<>(copy.domains);
            copy.modules = copy.modules == null ? null : new LinkedHashSet<>(copy.modules);
            copy.admin = copy.admin == null ? null : copy.admin.copy();
            copy.root = copy.root == null ? null : copy.root.copy();
            copy.properties = copy.properties == null ? null : new LinkedHashMap<>(copy.properties);
            copy.disabledCapabilities = copy.disabledCapabilities == null ? null : new LinkedHashSet<>(copy.disabledCapabilities);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Passes this instance to AppTenantConfigRef.of to build the reference.
     */
    public AppTenantConfigRef toRef() {
        return AppTenantConfigRef.of(this);
    }

    /**
     * Leaves every field at its Java default: references null, booleans false and prices 0.0.
     * Collections must therefore be set before anything is read from them or added to them.
     */
    public AppTenantConfigBase() {

    }
}
