/*
 * Checks and follows up on subscription requests. Before an add or update it normalises the tenant
 * id through the tenant manager and rejects ids already in use. It also keeps a request activated
 * once it has been activated, and clears the rejected flag on any activated request. After the
 * write it repeats the tenant id check. When a request has just become activated, it creates a
 * subscription linked to that request, unless a subscription already references it. The new
 * subscription starts at the start of the current day and ends the requested number of months
 * later.
 */
package net.obnevex.protos.multitenancy.admin.service.impl.interceptor;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;
import net.obnevex.protos.multitenancy.admin.service.impl.business.AppTenantManagerService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantSubscriptionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "MultiTenancyAdmin", types = {AppTenantSubscriptionRequest.class})
@Component
public class AppTenantSubscriptionRequestInterceptor {
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppTenantSubscriptionService subscriptionService;
    @Autowired
    private AppContext appContext;
    @Autowired
    private AppTenantManagerService tenantManagerService;

    // Returns true when the name matches the user name of the tenant's admin or root account.
    // Objects.equals lets a null name match only a null user name.
    private boolean isSpecialUserName(String name, String tenant) {
        AppTenantConfigInfo tenantById = appContext.findTenantConfigInfo(tenant).get();
        return Objects.equals(name,tenantById.getAdmin().getUserName())
                || Objects.equals(name,tenantById.getRoot().getUserName());
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE})
    public void onBeforeRemove(AppInterceptorEvent event) {

    }

    private Map<String, Instant> pendingTenantIdRequest = new HashMap<>();

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAdd(AppInterceptorEvent event) {
        /// before add or update, tenantId must be valid and not already used
        AppTenantSubscriptionRequest value = (AppTenantSubscriptionRequest) event.getUserValue();
        // A null previous value means there is no earlier state, as on an add.
        AppTenantSubscriptionRequest previousValue = (AppTenantSubscriptionRequest) event.getPreviousValue();
        String t = value.getTenantId();
        // The normalised id replaces the incoming one, so the stored request carries the
        // normalised form and the in-use check below tests that form.
        t = tenantManagerService.validTenantId(t);
        if (tenantManagerService.isUsedId(t)) {
            // The message suggests another id, generated from the normalised id.
            throw new IllegalArgumentException("already used, try : "
                    + tenantManagerService.generateValidTenantId(t));
        }
        value.setTenantId(t);
        // Once an earlier state was activated, an update cannot clear activation, even if the
        // incoming value has activated false.
        if (previousValue != null) {
            if (previousValue.isActivated()) {
                value.setActivated(true);
            }
        }
        // An activated request always leaves this step with rejected set to false.
        if (value.isActivated()) {
            value.setRejected(false);
        }
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        /// tenantId must be valid and not already used; a newly activated request gets its subscription
        AppTenantSubscriptionRequest value = (AppTenantSubscriptionRequest) event.getUserValue();
        AppTenantSubscriptionRequest previousValue = (AppTenantSubscriptionRequest) event.getPreviousValue();
        String t = value.getTenantId();
        t = tenantManagerService.validTenantId(t);
        // The same check as before the write, run again on the request's tenant id after it has
        // been stored.
        if (tenantManagerService.isUsedId(t)) {
            throw new IllegalArgumentException("already used, try : " + tenantManagerService.generateValidTenantId(t));
        }
        value.setTenantId(t);
        if (value.isActivated()) {
            // Only the change into activated counts: either a new request that is already
            // activated, or an update whose previous state was not activated. Saving an already
            // activated request again creates nothing.
            if (previousValue == null || !previousValue.isActivated()) {

                // Takes the first subscription that references this request, or null if there is
                // none. This stops a second subscription being created for the same request.
                AppTenantSubscription old = NOptional.ofFirst(subscriptionService.findTenantSubscriptionsByQuery(
                        new AppTenantSubscriptionQuery().whereRequest()
                                .is(AppTenantSubscriptionRequestRef.of(value)))
                ).orNull();
                if (old == null) {
                    // The subscription copies the tenant, app, currency, contact and module fields
                    // from the request. It keeps both a reference to the request and a snapshot of
                    // it.
                    AppTenantSubscription u = new AppTenantSubscription();
                    u.setTenantId(value.getTenantId());
                    u.setAppId(value.getAppId());
                    u.setAppName(value.getAppName());
                    u.setAppFamily(value.getAppFamily());
                    u.setDatabase(value.getAppFamily());
                    u.setCurrency(value.getCurrency());
                    u.setRequest(value.toRef());
                    u.setRequestSnapshot(value);
                    u.setDemo(value.isDemo());
                    u.setSubscriberEmail(value.getSubscriberEmail());
                    u.setSubscriberPhone(value.getSubscriberPhone());
                    u.setSubscriberCountry(value.getSubscriberCountry());
                    u.setSubscriberCity(value.getSubscriberCity());
                    u.setModules(value.getModules());
                    // DATE.dateStart moves the current instant to the start of its day, so the
                    // subscription period begins at the start of the current day.
                    u.setSubscriptionStartDate(DatePartType.DATE.dateStart(Instant.now()));
                    u.setActualPrice(value.getActualPrice());
                    Instant d = u.getSubscriptionStartDate();
                    int monthsCount = value.getSubscriptionMonths();
                    // The month arithmetic runs on local date-time in the system default zone, so
                    // months follow the local calendar. For example, a start on day 31 plus one
                    // month ends on the last day of a 30-day month. A monthsCount of 0 gives an
                    // end date equal to the start.
                    d = LocalDateTime.ofInstant(d, ZoneId.systemDefault())
                            .plus(monthsCount, ChronoUnit.MONTHS)
                            .atZone(ZoneId.systemDefault()).toInstant();
                    u.setSubscriptionEndDate(d);
                    subscriptionService.addTenantSubscription(u);
                }
            }
        }
    }
}
