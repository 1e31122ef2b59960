/*
 * Declares a timetable source giving public and private timetables per user, week calendars per
 * provider and scheme, and a filter over user sets.
 */
package net.obnevex.protos.calendars.service.api;

import java.util.List;
import java.util.Set;

import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;

public interface PrdvTimetableProvider {
    /**
     * Takes a set of user refs and returns a set.
     */
    Set<AppIdentityRef> retainUsersWithPublicTimetables(Set<AppIdentityRef> userRefs);

    List<PrdvTimetable> findUserPublicTimetables(AppIdentityRef userRef);

    List<PrdvTimetable> findUserPrivateTimetables(AppIdentityRef userRef);

    List<PrdvTimetable> findWeekCalendars(String provider, String scheme);
}
