/*
 * Every night at 00:00:00 server time, calls findOrCreatePeriodFor with the current instant for
 * each tenant that has the FncPeriods module, so that day's year, semester, quarter and month
 * periods exist. The instant is passed as is, without the before-six shift that the selector path
 * applies.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.business;

import java.time.Instant;

import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class FncPeriodSchedulers {

    @Autowired
    @Lazy
    private FncPeriodsModule module;

    //once a day
    @Scheduled(cron = "0 0 0 * * *")
    public void onEveryNight() {
        Sudo.runForAllTenantsWithModule("FncPeriods",
                () -> {
                    module.findOrCreatePeriodFor(Instant.now());
                });
    }

}
