/*
 * Per-tenant settings document in the AppTenantConfig collection, combining branding, database and
 * domains, enabled modules, subscription window, admin and root user info, and pricing. Lombok
 * supplies accessors and toString, and equals/hashCode that include the parent entity's fields.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.entity;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;

import org.springframework.data.mongodb.core.mapping.Document;

@AppSharedEntity
@Document("AppTenantConfig")
@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class MongoAppTenantConfig extends MongoAppMinimalEntity {
    // display name
    private String name;
    // app icon
    private String icon;
    // app dark icon
    private String darkIcon;
    // app id
    private String appId;
    // app name
    private String appName;
    // app family
    private String appFamily;
    // database name
    private String database;
    // is enabled
    private boolean enabled;
    // is in demo mode
    private boolean demo;
    // dataset
    private String dataset;
    // domain of app
    private String domain;
    // other domains of app
    private Set<String> domains;
    // enabled modules
    private Set<String> modules;
    /**
     * Instants are points on the UTC timeline with no zone, so showing them as local dates needs a
     * conversion.
     */
    private Instant subscriptionStartDate;
    private Instant subscriptionEndDate;
    private AdminUserInfo admin;
    private RootUserInfo root;
    private boolean rootUserEnabled;
    private boolean multiAdmin;
    private Map<String, String> properties;
    /**
     * Prices are stored as doubles next to a free-form currency string; nothing in this class ties
     * the two together or limits their range.
     */
    private double preferredPrice;
    private double actualPrice;
    private String currency;
}
