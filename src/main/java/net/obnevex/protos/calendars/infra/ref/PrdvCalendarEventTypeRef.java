package net.obnevex.protos.calendars.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Calendars")
public class PrdvCalendarEventTypeRef extends AppEntityRef {
    protected PrdvCalendarEventTypeRef() {
    }

    public PrdvCalendarEventTypeRef(String id) {
        this(id,null,null,null,null);
    }
    public PrdvCalendarEventTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public PrdvCalendarEventTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName, longName, photo, "PrdvCalendarEventType");
    }

    public PrdvCalendarEventTypeRef(PrdvCalendarEventType entity) {
        super(entity, "PrdvCalendarEventType");
    }

    public static PrdvCalendarEventTypeRef of(String id) {
        return (NBlankable.isBlank(id))?null:new PrdvCalendarEventTypeRef(id);
    }

    public static PrdvCalendarEventTypeRef of(PrdvCalendarEventType entity) {
        if(entity==null){
            return null;
        }
        return new PrdvCalendarEventTypeRef(entity);
    }
}
