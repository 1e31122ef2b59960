/*
 * Repairs Calendars module data. run first hard-deletes calendars whose name and owner repeat an
 * earlier one. It then has the entity manager hard-delete module duplicates and check references.
 * When a reference is invalid, it recovers the calendar's type and owner and saves the calendar.
 */
package net.obnevex.protos.calendars.service.impl.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleRecover(module = "Calendars")
@Component
public class PrdvCalendarRecoverService implements Runnable {
    @Autowired
    private PrdvCalendarsModule cals;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // A null query fetches calendars without filters. For each key, the first calendar in the
        // returned order is kept.
        List<PrdvCalendar> all = cals.findCalendarsByQuery(null);
        Map<String, PrdvCalendar> existing = new HashMap<>();
        for (PrdvCalendar o : all) {
            // calendars are unique by name and owner
            if (o.getPermissions() == null || o.getPermissions().getOwner() == null) {
                // Calendars with no permissions or no owner have no key, so they are neither kept
                // nor deleted.
                continue;
            }
            // The key joins the name and the owner id with a newline; for example, name Team and
            // owner u1 give "Team\nu1".
            String un = (o.getName() + "\n" + o.getPermissions().getOwner().getId());
            if (existing.containsKey(un)) {

                // A later calendar with an already seen key is removed permanently, and the first
                // one stays in the map.
                cals.removeCalendar(o.getId(), RemoveStrategy.HARD);
            } else {
                existing.put(un, o);
            }
        }
        entityManager.checkModuleDuplicates("Calendars", new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Calendars", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // Only PrdvCalendar sources are patched; this handler does nothing for invalid
                // references from other entities.
                if (source instanceof PrdvCalendar) {
                    PrdvCalendar sourceEntity = (PrdvCalendar) source;
                    // Both the type and the owner go through recoverEntityValue, whichever one was
                    // reported; each callback writes the recovered value back onto the calendar.
                    entityManager.recoverEntityValue(sourceEntity.getCalendarType(), new Object[0], v -> {
                        sourceEntity.setCalendarType(v);
                    });
                    if (sourceEntity.getPermissions() != null) {
                        entityManager.recoverEntityValue(sourceEntity.getPermissions().getOwner(), new Object[0], v -> {
                            sourceEntity.getPermissions().setOwner(v);
                        });
                    }
                    // The calendar is saved once, after both recoveries.
                    cals.updateCalendar(sourceEntity);
                }
            }
        });
    }
}
