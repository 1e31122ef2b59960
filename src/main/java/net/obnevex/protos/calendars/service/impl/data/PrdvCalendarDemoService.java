/*
 * Seeds demo data for the Calendars module. run checks each of three entity kinds with an
 * unfiltered query and imports the DEMO dataset only for kinds that have no rows yet. The order is
 * event types, then calendar types, then calendars.
 */
package net.obnevex.protos.calendars.service.impl.data;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleDemo(module = "Calendars")
@Component
public class PrdvCalendarDemoService implements Runnable {
    @Autowired
    private AppImportService importService;
    @Autowired
    private PrdvCalendarsModule calendarsModule;

    @Override
    public void run() {
        // A new query with no conditions asks whether any event type exists at all. If one does,
        // the import is skipped, so a later run imports nothing for this kind.
        if(calendarsModule.isEmptyCalendarEventTypesByQuery(new PrdvCalendarEventTypeQuery())) {
            importService.importEntityData(PrdvCalendarEventType.class, DatasetSwitch.DEMO);
        }
        if(calendarsModule.isEmptyCalendarTypesByQuery(new PrdvCalendarTypeQuery())) {
            importService.importEntityData(PrdvCalendarType.class, DatasetSwitch.DEMO);
        }
        if(calendarsModule.isEmptyCalendarsByQuery(new PrdvCalendarQuery())) {
            importService.importEntityData(PrdvCalendar.class, DatasetSwitch.DEMO);
        }
    }

    @Override
    public String toString() {
        // Gives the simple class name, such as PrdvCalendarDemoService.
        return getClass().getSimpleName();
    }
}
