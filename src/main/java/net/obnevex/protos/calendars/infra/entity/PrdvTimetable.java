/*
 * Timetable entity whose only field of its own is its list of days; toRef passes this to
 * PrdvTimetableRef.of, which returns a new reference for any non-null entity.
 */
package net.obnevex.protos.calendars.infra.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.calendars.infra.model.PrdvTimetableDay;
import net.obnevex.protos.calendars.infra.ref.PrdvTimetableRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;

/**
 * A week timetable: its days, each with its hours and their activities.
 */
@TypeScriptModel("Calendars")
@AppPersistentEntity(module = "Calendars")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class PrdvTimetable extends AppEntity {
    /**
     * Starts as an empty mutable list, so mergeTimetables can add days to a new timetable straight
     * away; the Lombok setter can still replace it, including with null.
     */
    private List<PrdvTimetableDay> days = new ArrayList<>();

    @Override
    public PrdvTimetableRef toRef() {
        return PrdvTimetableRef.of(this);
    }
}
