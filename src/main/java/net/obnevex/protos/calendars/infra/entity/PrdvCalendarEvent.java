package net.obnevex.protos.calendars.infra.entity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.calendars.infra.model.PrdvCalendarEventRepeatInfo;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

@TypeScriptModel("Calendars")
@AppPersistentEntity(module = "Calendars")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class PrdvCalendarEvent extends AppEntity {
    private PrdvCalendarRef calendar;
    private PrdvCalendarEventTypeRef eventType;
    private LocalDate startDate;
    private LocalDate endDate;
    private LocalTime startTime;
    private LocalTime endTime;
    /**
     * Computed from the dates and times when the event is stored.
     */
    private Instant startDateTime;
    private Instant endDateTime;
    private PrdvCalendarEventRepeatInfo repeat;
    private AppPermissionsInfo permissions;
    /**
     * Computed for the current user when events are listed; not stored.
     */
    private boolean editable;

    @Override
    public PrdvCalendarEventRef toRef() {
        return PrdvCalendarEventRef.of(this);
    }

    /**
     * The repeat info is copied too, so that a copy's repeat flag can change alone.
     */
    @Override
    public PrdvCalendarEvent clone() {
        PrdvCalendarEvent e = (PrdvCalendarEvent) super.clone();
        if (e.repeat != null) {
            e.repeat = e.repeat.clone();
        }
        return e;
    }
}
