package net.obnevex.protos.calendars.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Calendars")
public class PrdvCalendarEventRef extends AppEntityRef {
    protected PrdvCalendarEventRef() {
    }

    public PrdvCalendarEventRef(String id) {
        this(id,null,null,null,null);
    }
    public PrdvCalendarEventRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public PrdvCalendarEventRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName, longName, photo, "PrdvCalendarEvent");
    }

    public PrdvCalendarEventRef(PrdvCalendarEvent entity) {
        super(entity, "PrdvCalendarEvent");
    }

    public static PrdvCalendarEventRef of(String id) {
        return (NBlankable.isBlank(id))?null:new PrdvCalendarEventRef(id);
    }

    public static PrdvCalendarEventRef of(PrdvCalendarEvent entity) {
        if(entity==null){
            return null;
        }
        return new PrdvCalendarEventRef(entity);
    }
}
