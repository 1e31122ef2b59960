/*
 * Hooks into PrdvCalendar saves in the Calendars module. Before any add or update, it fills in
 * missing permissions and a missing owner from the current principal. It then refuses the save if
 * another calendar with the same name already exists for the current principal's user. Because of
 * this, name uniqueness per user is enforced on every add and update path, importers included.
 */
package net.obnevex.protos.calendars.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarService;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Calendars",
        types = {PrdvCalendar.class}
)
@Component
public class PrdvCalendarInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private PrdvCalendarService calendarService;
    @Autowired
    private PrdvCalendarRepo calendarRepo;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The event's user value is cast to PrdvCalendar, which relies on the annotation limiting
        // types to PrdvCalendar.
        PrdvCalendar calendar = (PrdvCalendar) event.getUserValue();
        AppPrincipal principal = AppPrincipal.of();
        // An empty AppPermissionsInfo is created first, so the owner check below never
        // dereferences null.
        if (calendar.getPermissions() == null) {
            calendar.setPermissions(new AppPermissionsInfo());
        }
        if (calendar.getPermissions().getOwner() == null) {
            calendar.getPermissions().setOwner(principal.getUser());
        }
        // The lookup filters by the current principal's user, not by the owner stored on the
        // calendar. So a calendar saved for a different owner is checked against the caller's
        // calendars.
        List<PrdvCalendar> r = calendarService.findCalendarsByQuery(
                new PrdvCalendarQuery()
                        .whereName().is(calendar.getName())
                        .whereOwner().include(principal.getUser())
                        .end());
        if (!r.isEmpty()) {
            // Only the first match is compared. An update that keeps its own name finds itself,
            // the ids are equal, and it passes. A match with a different id means the name belongs
            // to another calendar, and the save is aborted.
            if (!Objects.equals(r.get(0).getId(), calendar.getId())) {
                throw new IllegalArgumentException("a calendar with the same name already exists : " + calendar.getName());
            }
        }
    }
}
