/*
 * Counts, per user and per day, the entity add, update and remove events that reach the
 * interceptor, and publishes each user's count through the broker service when one is present. The
 * interceptor method and the scheduled sweep share one map of per-user stats, and both lock on
 * that map. Each event marks the user's count dirty, and a dirty count is published at most once
 * every five minutes per user. A pending count is also published at once when the day changes,
 * before it is overwritten. The sweep publishes counts that are due and drops entries that are no
 * longer needed.
 */
package net.obnevex.protos.extensions.kpi.service.impl;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.ProtosScheduled;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageBuilder;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;
import net.obnevex.protos.extensions.kpi.infra.UserStat;
import net.obnevex.protos.extensions.kpi.infra.UserStatData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Core")
@Component
@EnableScheduling
public class UserInteractionsKpiCollector {
    /**
     * Holds one entry per user, with the tenant, the current day's data, the dirty state and the
     * time of the last publish; it is read and changed only while locked.
     */
    private final Map<AppUserRef, UserStat> userStats = new HashMap<>(1024);

    /**
     * Optional bean; when it is absent, storeStat still clears the dirty state and sets lastStore,
     * so counts are not published.
     */
    @Autowired(required = false)
    private AppBrokerService appBrokerService;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE,
            AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
            AppEntityInterceptorPhase.AFTER_SOFT_REMOVE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppPrincipal principal = AppPrincipal.of();
        // Events raised by the bootstrap principal are not counted.
        if ("<bootstrap>".equals(principal.getUser().getId())) {
            //do not apply for bootstrap
            return;
        }
        Instant now = event.getNow();
        // The start of the event's day, kept in data.instant, so that comparing the two shows when
        // a new day has begun.
        Instant dayStart = DatePartType.DATE.dateStart(now);
        AppUserRef user = principal.getUser();
        UserStat userStat;
        // The lock covers the map lookup and insert as well as the counter update.
        synchronized (userStats) {
            userStat = userStats.get(user);
            if (userStat == null) {
                userStats.put(user, userStat = new UserStat(principal.getTenant(), user));
            }
            UserStatData data = userStat.value;
            // When the stored day differs from this event's day, any unpublished count for the old
            // day is published first, and then the counter restarts from zero.
            if (!Objects.equals(data.instant, dayStart)) {
                //will overwrite previous data
                if (userStat.dirty) {
                    storeStat(userStat, now);
                }
                data.instant = dayStart;
                data.interactions = 0;
            }
            userStat.dirty = true;
            userStat.dirtyDate = now;
            data.interactions++;
            // Publishes only when nothing has been published yet or at least five minutes have
            // passed; otherwise the count stays dirty for a later event or the sweep.
            tryStoreStat(userStat, now);
        }
    }

    @ProtosScheduled(property = "protos.kpis.scheduler", defaultExpr = "cron('0 */5 * * * *')")
    @Scheduled(cron = "0 */5 * * * *")
    private void discardUnused() {
        Instant now = Instant.now();
        Instant dayStart = DatePartType.DATE.dateStart(now);
        synchronized (userStats) {
            Iterator<Map.Entry<AppUserRef, UserStat>> iterator = userStats.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AppUserRef, UserStat> entry = iterator.next();
                UserStat stat = entry.getValue();
                // Pending counts are published when due; entries with a zero count, or with a
                // published count for a previous day, are dropped.
                tryStoreStat(stat, now);
                // For example, a user whose count was published yesterday and who has no new
                // events is removed, while a user with a pending count is kept.
                if (stat.value.interactions == 0 || (!stat.dirty && !Objects.equals(stat.value.instant, dayStart))) {
                    iterator.remove();
                }
            }
        }
    }

    private void tryStoreStat(UserStat userStat, Instant now) {
        if (userStat.dirty) {
            // Duration.toMinutes truncates, so a gap of 4m59s counts as 4 and does not publish.
            if (userStat.lastStore == null || Duration.between(userStat.lastStore, now).toMinutes() >= 5) {
                storeStat(userStat, now);
            }
        }
    }

    private void storeStat(UserStat userStat, Instant now) {
        UserStatData data = userStat.value;
        userStat.dirtyDate = null;
        userStat.dirty = false;
        userStat.lastStore = now;
        if (appBrokerService != null) {
            // The whole UserStatData, with the day start and the count, is sent as JSON from the
            // user's tenant to the root tenant's MultiTenancyAdmin module.
            appBrokerService.publish(new AppBrokerMessageBuilder()
                    .setMessageType("AppUserStats.save")
                    .setFromTenant(userStat.tenant)
                    .setFromModule("Core")
                    .setToTenant("root")
                    .setToModule("MultiTenancyAdmin")
                    .setJsonContent(data)
                    .build());
        }
    }

}
