/*
 * Counts, per user and per day, the entity adds, updates and removals seen by the "Kpi"
 * interceptor, and publishes each count as an "AppUserStats.save" broker message. The interceptor
 * method finds or creates the user's UserStat in the shared map. Then, under that stat's lock, it
 * rolls the counter over on a new day, increments it and calls tryStoreStat. Publishing is
 * throttled to one per five minutes, except when a day change forces a flush. A scheduled task
 * prunes the map. Both paths lock the map before any stat, so the lock order stays the same.
 */
package net.obnevex.protos.drivers.kpi.service.impl;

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
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageBuilder;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Kpi"
)
@Component
@EnableScheduling
public class UserInteractionsKpiCollector {
    /**
     * Shared between the interceptor and the scheduled cleanup and guarded by its own monitor; it
     * starts with room for 1024 users.
     */
    private final Map<AppUserRef, UserStat> userStats = new HashMap<>(1024);
    /**
     * Optional bean; when it is absent, storeStat still clears the dirty state but sends nothing.
     */
    @Autowired(required = false)
    private AppBrokerService appBrokerService;

    /**
     * Despite its name, this runs after each add, update, hard remove or soft remove.
     */
    @AppEntityInterceptor(phases =
            {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppPrincipal principal = AppPrincipal.of();
        // Changes made by the user whose id is "<bootstrap>" are not counted.
        if ("<bootstrap>".equals(principal.getUser().getId())) {
            return;
        }
        Instant now = event.getNow();
        Instant date = DatePartType.DATE.dateStart(now);
        AppUserRef user = principal.getUser();
        UserStat stat;
        // The map lock covers only the lookup and insert, so counting for one user does not hold
        // up the others.
        synchronized (userStats) {
            stat = userStats.get(user);
            if (stat == null) {
                userStats.put(user, stat = new UserStat(principal.getTenant(), user));
            }
        }
        synchronized (stat) {
            UserStatData data = stat.value;
            // a new day starts a new counter; flush the previous day's pending value first
            if (!Objects.equals(data.instant, date)) {
                if (stat.dirty) {
                    storeStat(stat, now);
                }
                data.instant = date;
                data.interactions = 0;
            }
            stat.dirty = true;
            stat.dirtyDate = now;
            data.interactions++;
            tryStoreStat(stat, now);
        }
    }

    /**
     * Runs every five minutes at second zero and removes entries whose counter is zero, or whose
     * day has passed with nothing left to publish.
     */
    @Scheduled(cron = "0 */5 * * * *")
    private void discardUnused() {
        Instant today = DatePartType.DATE.dateStart(Instant.now());
        synchronized (userStats) {
            Iterator<Map.Entry<AppUserRef, UserStat>> iterator = userStats.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AppUserRef, UserStat> entry = iterator.next();
                UserStat stat = entry.getValue();
                synchronized (stat) {
                    // An entry left dirty from a past day is kept, so its count can still be
                    // published by that user's next interaction.
                    if (stat.value.interactions == 0
                            || (!stat.dirty && !Objects.equals(stat.value.instant, today))) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private void tryStoreStat(UserStat stat, Instant now) {
        if (stat.dirty) {
            // Throttle example: with lastStore at 10:00, a call at 10:04 gives 4 minutes and is
            // skipped, while a call at 10:05 publishes; the very first call publishes at once.
            if (stat.lastStore == null || Duration.between(stat.lastStore, now).toMinutes() >= 5) {
                storeStat(stat, now);
            }
        }
    }

    private void storeStat(UserStat stat, Instant now) {
        UserStatData data = stat.value;
        // Marks the stat clean and restarts the five-minute window that tryStoreStat checks.
        stat.dirtyDate = null;
        stat.dirty = false;
        stat.lastStore = now;
        if (appBrokerService != null) {
            // Sent from the stat's tenant and the "Core" module to the "MultiTenancyAdmin" module
            // of tenant "root", with the day and count as JSON.
            appBrokerService.publish(
                    new AppBrokerMessageBuilder()
                            .setMessageType("AppUserStats.save")
                            .setFromTenant(stat.tenant)
                            .setFromModule("Core")
                            .setToTenant("root")
                            .setToModule("MultiTenancyAdmin")
                            .setJsonContent(data)
                            .build()
            );
        }
    }
}
