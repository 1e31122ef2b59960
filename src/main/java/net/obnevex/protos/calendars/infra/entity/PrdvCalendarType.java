/*
 * Calendar type entity with no fields beyond its name entity base and the UniqueName marker;
 * calendars point to it through the PrdvCalendarTypeRef that toRef builds.
 */
package net.obnevex.protos.calendars.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;

@TypeScriptModel("Calendars")
@AppPersistentEntity(module = "Calendars")
@UniqueName
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PrdvCalendarType extends AppNameEntity {

    @Override
    public PrdvCalendarTypeRef toRef() {
        return PrdvCalendarTypeRef.of(this);
    }
}
