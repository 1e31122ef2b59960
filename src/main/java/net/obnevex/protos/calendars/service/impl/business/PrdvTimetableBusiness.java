/*
 * Collects timetables from every injected PrdvTimetableProvider and can merge them into one. The
 * find and load methods go through the providers in list order, concatenate their non-null results
 * and never return null; with no providers they return empty results. mergeTimetables joins
 * timetables by day name and hour. findUsersWithPublicTimetables starts from the creators of
 * stored timetables and lets the providers filter them, while importTimeTable fills that store
 * from a JSON file.
 */
package net.obnevex.protos.calendars.service.impl.business;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.model.PrdvTimetableDay;
import net.obnevex.protos.calendars.infra.model.PrdvTimetableHour;
import net.obnevex.protos.calendars.service.api.PrdvTimetableProvider;
import net.obnevex.protos.calendars.service.impl.entity.PrdvTimetableService;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.JsonUtils;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Timetables come from the PrdvTimetableProvider beans of the program (none means none found)
 * and from the timetables stored by the import.
 */
@AppBusiness
@ForModule("Calendars")
public class PrdvTimetableBusiness {
    /**
     * This is optional, so when there are no provider beans Spring leaves the field null;
     * providers() turns that null into an empty list.
     */
    @Autowired(required = false)
    private List<PrdvTimetableProvider> providers;
    @Autowired
    private PrdvTimetableService timetableService;

    private List<PrdvTimetableProvider> providers() {
        return providers == null ? new ArrayList<>() : providers;
    }

    /**
     * Each provider's list is appended as is, so a timetable given by two providers appears twice;
     * a provider that returns null is skipped.
     */
    public List<PrdvTimetable> findPlainUserPublicTimetables(AppIdentityRef user) {
        List<PrdvTimetable> all = new ArrayList<>();
        for (PrdvTimetableProvider p : providers()) {
            List<PrdvTimetable> r = p.findUserPublicTimetables(user);
            if (r != null) {
                all.addAll(r);
            }
        }
        return all;
    }

    public List<PrdvTimetable> findUserPublicTimetables(AppIdentityRef user, boolean merge) {
        List<PrdvTimetable> all = findPlainUserPublicTimetables(user);
        // Merging happens only with two or more timetables; zero or one are returned as found. The
        // merged timetable takes the user's name, or null when no user is given, and is wrapped in
        // a mutable list like the unmerged result.
        if (merge && all.size() > 1) {
            return new ArrayList<>(List.of(mergeTimetables(all, user == null ? null : user.getName())));
        }
        return all;
    }

    /**
     * This always merges, so when no timetables are found it still returns an empty timetable
     * named newName.
     */
    public PrdvTimetable findMergedUserPublicTimetable(AppIdentityRef user, String newName) {
        return mergeTimetables(findPlainUserPublicTimetables(user), newName);
    }

    /**
     * Days are joined by day name and hours by hour, in the order first met; the activities of
     * one hour are put together.
     */
    public PrdvTimetable mergeTimetables(List<PrdvTimetable> timetables, String newName) {
        // Outer keys are day names and inner keys are hours, both kept in first-met order. For
        // example, if A has Mon 8h [x] and B has Tue 9h [y] and Mon 8h [z], the result is Mon 8h
        // [x, z], then Tue 9h [y].
        Map<String, Map<String, PrdvTimetableHour>> days = new LinkedHashMap<>();
        for (PrdvTimetable t : timetables) {
            if (t == null || t.getDays() == null) {
                continue;
            }
            for (PrdvTimetableDay d : t.getDays()) {
                // The day entry is created before the hours check, so a day with no hours list
                // still appears in the result, with no hours.
                Map<String, PrdvTimetableHour> hours = days.computeIfAbsent(d.getDayName(), k -> new LinkedHashMap<>());
                if (d.getHours() == null) {
                    continue;
                }
                for (PrdvTimetableHour h : d.getHours()) {
                    // A new hour object holds the merged activities, so no input hour is placed in
                    // the result; the activity objects themselves are shared, and an activity
                    // found in two inputs is added twice.
                    PrdvTimetableHour m = hours.computeIfAbsent(h.getHour(), k -> {
                        PrdvTimetableHour n = new PrdvTimetableHour();
                        n.setHour(k);
                        return n;
                    });
                    if (h.getActivities() != null) {
                        m.getActivities().addAll(h.getActivities());
                    }
                }
            }
        }
        PrdvTimetable merged = new PrdvTimetable();
        merged.setName(newName);
        for (Map.Entry<String, Map<String, PrdvTimetableHour>> e : days.entrySet()) {
            PrdvTimetableDay d = new PrdvTimetableDay();
            d.setDayName(e.getKey());
            d.setHours(new ArrayList<>(e.getValue().values()));
            merged.getDays().add(d);
        }
        return merged;
    }

    public Set<AppIdentityRef> findUsersWithPublicTimetablesFromUsers(Set<AppIdentityRef> users) {
        Set<AppIdentityRef> all = new LinkedHashSet<>();
        for (PrdvTimetableProvider p : providers()) {
            // Each provider gets its own copy of the users, so whatever one provider does to its
            // argument, the next one still sees the full set; a null users set becomes an empty
            // one.
            Set<AppIdentityRef> r = p.retainUsersWithPublicTimetables(new LinkedHashSet<>(users == null ? Set.of() : users));
            if (r != null) {
                all.addAll(r);
            }
        }
        return all;
    }

    /**
     * The users are those of the owners of the stored timetables that the providers keep.
     */
    public Set<AppIdentityRef> findUsersWithPublicTimetables() {
        Set<AppIdentityRef> owners = new LinkedHashSet<>();
        // Timetables are fetched from the service with a null query. Only those with a recorded
        // creation user count, and each owner is identified by id alone, without a name.
        for (PrdvTimetable t : timetableService.findTimetablesByQuery(null)) {
            if (t.getTrace() != null && t.getTrace().getCreationUser() != null) {
                owners.add(new AppIdentityRef(t.getTrace().getCreationUser().getId()));
            }
        }
        return findUsersWithPublicTimetablesFromUsers(owners);
    }

    public List<PrdvTimetable> findMyWeekCalenders() {
        AppIdentityRef me = new AppIdentityRef(AppPrincipal.of().getUser().getId(), AppPrincipal.of().getName());
        List<PrdvTimetable> all = new ArrayList<>();
        for (PrdvTimetableProvider p : providers()) {
            List<PrdvTimetable> r = p.findUserPrivateTimetables(me);
            if (r != null) {
                all.addAll(r);
            }
        }
        return all;
    }

    public List<PrdvTimetable> loadTimetables(String type, String key) {
        List<PrdvTimetable> all = new ArrayList<>();
        for (PrdvTimetableProvider p : providers()) {
            List<PrdvTimetable> r = p.findWeekCalendars(type, key);
            if (r != null) {
                all.addAll(r);
            }
        }
        return all;
    }

    /**
     * Stores the timetables of a JSON array file and gives their count.
     */
    public Integer importTimeTable(FsResource resource, Instant from, Instant to) {
        // The whole resource is read into memory as UTF-8 text and parsed as a JSON array; an
        // IOException is rethrown unchecked, and the stream is closed either way.
        PrdvTimetable[] read;
        try (InputStream in = resource.getInputStream()) {
            read = JsonUtils.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), PrdvTimetable[].class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Timetables are added one by one, so if an add fails, those added before it stay stored
        // and no count is returned.
        for (PrdvTimetable t : read) {
            timetableService.addTimetable(t);
        }
        return read.length;
    }
}
