/*
 * Derives the bookkeeping fields of a SIM card before it is added or updated. The short name
 * becomes the phone number, or the name when there is no phone number, and the usage status is
 * computed from the card's subscriptions. A newly added ACTIVE card must have a phone number and a
 * name not used by any stored card, and it starts out free. An update that takes a card out of use
 * restamps freeSince, and a missing tenant defaults to "fvm".
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.time.Instant;
import java.util.Arrays;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager",types = VeoSimCard.class)
@Component
public class VeoSimCardInterceptor {
    @Autowired
    private FvmModule veoModule;
    @Autowired
    private InvrProductsModule invrProductsModule;
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent appEntityInterceptorEvent) {
        VeoSimCard simCard = (VeoSimCard) appEntityInterceptorEvent.getUserValue();
        simCard.setShortName(simCard.getPhoneNumber() == null ? simCard.getName() : simCard.getPhoneNumber());
        // Any active subscription means USED. Only when there are none is a second count run over
        // PENDING and DEACTIVATED subscriptions, to tell BOOKED from FREE. Example: 0 active and 2
        // pending give BOOKED, while 1 active gives USED whatever else exists.
        long usedSubs = veoModule.countSubscriptionsByQuery(new VeoSubscriptionQuery()
                .whereSimCard().is(simCard.toRef())
                .whereStatus().includeAll(Arrays.asList(VeoSubscriptionStatus.ACTIVE)).end());
        long bookedSubs = 0;
        if (usedSubs == 0) {
            bookedSubs = veoModule.countSubscriptionsByQuery(new VeoSubscriptionQuery()
                    .whereSimCard().is(simCard.toRef())
                    .whereStatus().includeAll(Arrays.asList(VeoSubscriptionStatus.PENDING, VeoSubscriptionStatus.DEACTIVATED)).end());
        }
        simCard.setUsageStatus(usedSubs > 0 ? VeoUsageStatus.USED : bookedSubs > 0 ? VeoUsageStatus.BOOKED : VeoUsageStatus.FREE);
        if (simCard.getStatus() == VeoSimCardStatusType.ACTIVE && appEntityInterceptorEvent.getPhase().isAdd()) {

            // Both uniqueness lookups run only on add, so an update that keeps its phone number or
            // name is not rejected for matching itself.
            VeoSimCard simCard2 = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(simCard.getPhoneNumber())).orNull();
            NAssert.requireNamedTrue(simCard2 == null, "Phone number already exists");
            simCard2 = veoModule.findSimCardByQuery(new VeoSimCardQuery().whereName().is(simCard.getName())).orNull();
            NAssert.requireNamedTrue(simCard2 == null, "Name already exists");
            simCard.setInUse(false);
            simCard.setFreeSince(Instant.now());
        }
        if (appEntityInterceptorEvent.getPhase().equals(AppEntityInterceptorPhase.BEFORE_UPDATE)) {
            // The stored card, found by phone number, supplies the previous inUse value; freeSince
            // is reset only on a change from in use to not in use.
            VeoSimCard card = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(simCard.getPhoneNumber())).orNull();
            if (card != null && card.isInUse() && !simCard.isInUse()) {
                simCard.setFreeSince(Instant.now());
            }
        }
        if(simCard.getTenant()==null) {
            simCard.setTenant("fvm");
        }
    }
}
