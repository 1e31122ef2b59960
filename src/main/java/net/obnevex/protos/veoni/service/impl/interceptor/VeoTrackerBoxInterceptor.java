/*
 * Recomputes a tracker box's usage status each time the box is added or updated, using the
 * subscriptions that reference it. It first counts the ACTIVE subscriptions on the box. Only when
 * there are none does it count the PENDING or DEACTIVATED ones. The result overwrites whatever
 * usage status the caller set on the box.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.Arrays;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {
    VeoTrackerBox.class
})
@Component
public class VeoTrackerBoxInterceptor {

    // Injected eagerly, unlike the lazily injected modules of the other interceptors.
    @Autowired
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.BEFORE_ADD,
        AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoTrackerBox trackerBox = (VeoTrackerBox) event.getUserValue();
        // used: referenced by an active subscription; booked: only by pending or deactivated ones
        long usedError = veoModule.countSubscriptionsByQuery(new VeoSubscriptionQuery()
                .whereTrackerBox().is(trackerBox.toRef())
                .whereStatus().includeAll(Arrays.asList(VeoSubscriptionStatus.ACTIVE))
                .end()
        );
        long booked = 0;
        // The second query is skipped once the box counts as used, because USED wins whatever the
        // booked count is.
        if (usedError == 0) {
            booked = veoModule.countSubscriptionsByQuery(new VeoSubscriptionQuery()
                    .whereTrackerBox().is(trackerBox.toRef())
                    .whereStatus().includeAll(Arrays.asList(VeoSubscriptionStatus.PENDING, VeoSubscriptionStatus.DEACTIVATED))
                    .end()
            );
        }
        // For example, 0 active and 2 pending gives BOOKED, 1 active gives USED without running
        // the second query, and 0 of both gives FREE.
        trackerBox.setUsageStatus(
                usedError > 0 ? VeoUsageStatus.USED
                : booked > 0 ? VeoUsageStatus.BOOKED
                : VeoUsageStatus.FREE
        );
    }

}
