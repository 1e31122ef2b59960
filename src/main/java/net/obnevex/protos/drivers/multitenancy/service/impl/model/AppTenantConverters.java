/*
 * Turns a tenant configuration held as the base model type into the AppTenantConfig entity type,
 * so callers can pass either type and always get the entity, or null, back.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.model;

import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;

public class AppTenantConverters {

    public static AppTenantConfig toAppTenantConfig(AppTenantConfigBase app) {
        // A null input gives null rather than an empty entity, so callers must check the result.
        if (app == null) {
            return null;
        }
        // An input that already is an entity is returned as the same object, so later changes to
        // the result also change the input.
        if (app instanceof AppTenantConfig) {
            return (AppTenantConfig) app;
        }
        // Any other subtype gets a new entity, filled by passing each getter's value to the
        // matching setter.
        AppTenantConfig config = new AppTenantConfig();
        config.setId(app.getId());
        config.setName(app.getName());
        config.setIcon(app.getIcon());
        config.setDarkIcon(app.getDarkIcon());
        config.setAppId(app.getAppId());
        config.setAppName(app.getAppName());
        config.setAppFamily(app.getAppFamily());
        config.setDatabase(app.getDatabase());
        config.setEnabled(app.isEnabled());
        config.setDemo(app.isDemo());
        config.setDataset(app.getDataset());
        config.setDomain(app.getDomain());
        config.setDomains(app.getDomains());
        config.setModules(app.getModules());
        config.setSubscriptionStartDate(app.getSubscriptionStartDate());
        config.setSubscriptionEndDate(app.getSubscriptionEndDate());
        config.setAdmin(app.getAdmin());
        config.setRoot(app.getRoot());
        config.setProperties(app.getProperties());
        config.setDisabledCapabilities(app.getDisabledCapabilities());
        config.setPreferredPrice(app.getPreferredPrice());
        config.setActualPrice(app.getActualPrice());
        config.setCurrency(app.getCurrency());
        return config;
    }
}
