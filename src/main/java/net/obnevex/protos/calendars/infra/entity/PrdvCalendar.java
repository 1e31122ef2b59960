/*
 * Calendar entity of the Calendars module: a home entity with flags marking a calendar as default,
 * runtime, personal or public, an optional delegated calendar reference, a calendar type
 * reference, permissions and a runtimeService string. toRef gives the PrdvCalendarRef that events
 * store in their calendar field.
 */
package net.obnevex.protos.calendars.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

@TypeScriptModel("Calendars")
@AppPersistentEntity(module = "Calendars")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class PrdvCalendar extends AppHomeEntity {
    /**
     * Plain booleans default to false, so a calendar built with the no-argument constructor has
     * none of these flags set.
     */
    private boolean defaultCalendar;
    private boolean runtimeCalendar;
    private boolean personalCalendar;
    private boolean publicCalendar;
    private PrdvCalendarRef delegatedCalendar;
    private AppPermissionsInfo permissions;
    private PrdvCalendarTypeRef calendarType;
    private String runtimeService;
    /**
     * Computed for the current user when calendars are listed; not stored.
     */
    private boolean currentUserWritable;

    @Override
    public PrdvCalendarRef toRef() {
        return PrdvCalendarRef.of(this);
    }
}
