/*
 * Turns lifecycle events of tenant subscriptions into tenant config messages for the Core module,
 * sent through the broker service. Before a hard or soft remove it publishes an
 * "AppTenantConfig.remove" message; after an add or update it may first record a log entry, then
 * publishes "AppTenantConfig.save". Both messages carry a payload built by toAppTenantConfig from
 * the subscription's fields. Each message names the tenant of the current principal as its sender
 * and MultiTenancyAdmin as the sending module.
 */
package net.obnevex.protos.multitenancy.admin.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageBuilder;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionLog;
import net.obnevex.protos.multitenancy.admin.service.impl.business.AppTenantManagerService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantSubscriptionLogService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantSubscriptionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "MultiTenancyAdmin", types = {AppTenantSubscription.class})
@Component
public class AppTenantSubscriptionInterceptor {

    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppTenantSubscriptionService subscriptionService;
    @Autowired
    private AppTenantSubscriptionLogService subscriptionLogService;
    @Autowired
    private AppContext appContext;
    @Autowired
    private AppTenantManagerService tenantManagerService;
    @Autowired
    private AppBrokerService appBrokerService;

    // Handles hard and soft removal alike, before the entity is actually removed, so the
    // subscription's fields can still be read to build the payload.
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE})
    public void onBeforeRemove(AppInterceptorEvent event) {
        AppTenantSubscription value = (AppTenantSubscription) event.getUserValue();
        // The payload keeps all of the tenant's settings but has enabled forced to false, so Core
        // receives a disabled config even when the subscription itself is still enabled.
        appBrokerService.publish(
                new AppBrokerMessageBuilder()
                        .setMessageType("AppTenantConfig.remove")
                        .setToModule("Core")
                        .setJsonContent(toAppTenantConfig(value).setEnabled(false))
                        .setFromTenant(AppPrincipal.of().getTenant())
                        .setFromModule("MultiTenancyAdmin")
                        .build()
        );
    }

    // Runs after both adds and updates, so Core gets a save message for every stored change, not
    // only for new subscriptions.
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        AppTenantSubscription value = (AppTenantSubscription) event.getUserValue();
        // withLog works as a one-shot request: a log entry is written only when it is set, and it
        // is cleared on this instance once the entry has been added.
        if(value.isWithLog()) {
            AppTenantSubscriptionLog ll = new AppTenantSubscriptionLog();
            // The log keeps a reference to the subscription and a full snapshot of it, so the
            // entry still shows the state at this moment after later updates.
            ll.setSubscription(value.toRef());
            ll.setSnapshot(value);
            subscriptionLogService.addTenantSubscriptionLog(ll);
            value.setWithLog(false);
        }
        // Published after the optional log step, whether or not a log entry was written.
        appBrokerService.publish(
                new AppBrokerMessageBuilder()
                        .setMessageType("AppTenantConfig.save")
                        .setToModule("Core")
                        .setJsonContent(toAppTenantConfig(value))
                        .setFromTenant(AppPrincipal.of().getTenant())
                        .setFromModule("MultiTenancyAdmin")
                        .build()
        );
    }

    // Copies a subscription's fields onto a new tenant config. The config id is the subscription's
    // tenant id, not the subscription's own id. The remaining setters are chained, and the config
    // they return is the result.
    private static AppTenantConfigBase toAppTenantConfig(AppTenantSubscription value) {
        AppTenantConfigBase appTenantConfig = new AppTenantConfigBase();
        appTenantConfig.setId(value.getTenantId());
        return appTenantConfig
                .setAppId(value.getAppId())
                .setAppName(value.getAppName())
                .setName(value.getName())
                .setDarkIcon(value.getDarkIcon())
                .setAppFamily(value.getAppFamily())
                .setDatabase(value.getDatabase())
                .setEnabled(value.isEnabled())
                .setDemo(value.isDemo())
                .setDataset(value.getDataset())
                .setDomains(value.getDomains())
                .setModules(value.getModules())
                .setSubscriptionStartDate(value.getSubscriptionStartDate())
                .setSubscriptionEndDate(value.getSubscriptionEndDate())
                .setAdmin(value.getAdmin())
                .setRoot(value.getRoot())
                .setProperties(value.getProperties())
                .setPreferredPrice(value.getPreferredPrice())
                .setActualPrice(value.getActualPrice())
                .setCurrency(value.getCurrency());
    }
}
