/*
 * Imports one calendar type per data row. Before each row it walks all stored calendar types and
 * hard-removes any whose name already appeared earlier in the list, keeping the first occurrence.
 * It then ensures a type with the row's name exists and always returns true.
 */
package net.obnevex.protos.calendars.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrdvCalendarTypeImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private PrdvCalendarsModule calendars;

    public PrdvCalendarTypeImporter() {
        // Binds this importer to PrdvCalendarType rows.
        super(PrdvCalendarType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        // hard-remove calendar types whose name is already taken by another one
        Set<String> names = new HashSet<>();
        // The duplicate sweep repeats for each row. For example, stored X, X, Y leaves X and Y.
        for (PrdvCalendarType e : calendars.findCalendarTypesByQuery(new PrdvCalendarTypeQuery())) {
            String name = e.getName();
            if (names.contains(name)) {
                calendars.removeCalendarType(e.getId(), RemoveStrategy.HARD);
            } else {
                names.add(name);
            }
        }

        String name = row.get(0, "name").asString();
        // findOrCreate makes re-importing an existing name harmless.
        calendars.findOrCreateCalendarType(name);
        return true;
    }
}
