/*
 * Imports one calendar event type per data row. Before each row it scans every stored event type
 * and hard-removes any whose name repeats an earlier one in the returned list, so only the first
 * of each name is kept. It then makes sure a type with the row's name exists. Every row reports
 * success.
 */
package net.obnevex.protos.calendars.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrdvCalendarEventTypeImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private PrdvCalendarsModule calendars;

    public PrdvCalendarEventTypeImporter() {
        // Binds this importer to PrdvCalendarEventType rows.
        super(PrdvCalendarEventType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        // hard-remove event types whose name is already taken by another one
        Set<String> names = new HashSet<>();
        // The clean-up pass runs again for every imported row. For example, stored types A, B, A:
        // the second A is removed, and A and B are kept.
        for (PrdvCalendarEventType e : calendars.findCalendarEventTypesByQuery(new PrdvCalendarEventTypeQuery())) {
            String name = e.getName();
            if (names.contains(name)) {
                calendars.removeCalendarEventType(e.getId(), RemoveStrategy.HARD);
            } else {
                names.add(name);
            }
        }

        String name = row.get(0, "name").asString();
        // findOrCreate both reuses and creates, so an existing name is not an error and the method
        // still returns true.
        calendars.findOrCreateCalendarEventType(name);
        return true;
    }
}
