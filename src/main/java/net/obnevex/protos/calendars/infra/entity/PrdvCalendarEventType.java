/*
 * Named event type that adds one string, styleClass, to its name entity base; events point to it
 * through the PrdvCalendarEventTypeRef that toRef returns.
 */
package net.obnevex.protos.calendars.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;

@TypeScriptModel("Calendars")
@AppPersistentEntity(module = "Calendars")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class PrdvCalendarEventType extends AppNameEntity {
    private String styleClass;

    @Override
    public PrdvCalendarEventTypeRef toRef() {
        return PrdvCalendarEventTypeRef.of(this);
    }
}
