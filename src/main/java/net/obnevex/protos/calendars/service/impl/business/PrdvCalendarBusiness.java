/*
 * Finds the signed-in user's default calendar and creates a personal one on first use. A system
 * principal gets null and nothing is queried. Otherwise the calendar service is asked for
 * calendars owned by the current user and flagged as default, and the first result is returned. If
 * there is none, a calendar is built with a localized name that includes the user's long name,
 * permissions for that user, and the default and personal flags. It is then stored through a
 * privileged call and returned.
 */
package net.obnevex.protos.calendars.service.impl.business;

import java.util.Iterator;
import java.util.List;

import net.obnevex.nuts.util.NMaps;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarService;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PrdvCalendarBusiness {
    @Autowired
    private AppResourceMessagesService messages;
    @Autowired
    @Lazy
    private PrdvCalendarService calendarService;
    @Autowired
    private AppContext appContext;

    public PrdvCalendar findDefaultCalendar() {
        // The system principal has no user of its own to own a calendar, so it gets null rather
        // than a created calendar.
        if (AppPrincipal.of().isSystem()) {
            return null;
        }
        AppUserRef me = AppPrincipal.of().getUser();
        List<PrdvCalendar> defaultByOwner = calendarService.findCalendarsByQuery(
                new PrdvCalendarQuery()
                        .whereOwner().include(AppPrincipal.of().getUser()).end()
                        .whereDefaultCalendar(true)
        );
        // This loop runs at most once: it returns the first calendar in the order the service
        // gives, and any further defaults for the same owner are ignored.
        for (PrdvCalendar calendar : defaultByOwner) {
            return calendar;
        }
        // no default calendar yet: create a personal one for the current user
        String msg=messages.getFormatted("calendar.defaultCalendar.name",
                NMaps.of("name", me.getLongName())).get();
        PrdvCalendar calendar = new PrdvCalendar();
        calendar.setName(msg);
        calendar.setPermissions(new AppPermissionsInfo(me));
        calendar.setDefaultCalendar(true);
        calendar.setPersonalCalendar(true);
        // The add runs inside Sudo.runPrivileged, so storing the calendar does not depend on the
        // current user's own permissions; the same instance passed to addCalendar is returned.
        Sudo.runPrivileged(()->{
            calendarService.addCalendar(calendar);
        });
        return calendar;
    }
}
