/*
 * Spring component tagged with @AppModuleStarted for the Calendars module and run as a Runnable;
 * its run body is empty, so invoking it changes no data.
 */
package net.obnevex.protos.calendars.service.impl.data;

import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleStarted(module = "Calendars")
@Component
public class PrdvCalendarDefaultService implements Runnable {
    @Autowired
    private PrdvCalendarsModule cals;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Gives the simple class name without the package, such as PrdvCalendarDefaultService.
        return getClass().getSimpleName();
    }
}
