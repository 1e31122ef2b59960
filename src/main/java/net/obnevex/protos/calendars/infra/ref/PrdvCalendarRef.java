package net.obnevex.protos.calendars.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Calendars")
public class PrdvCalendarRef extends AppEntityRef {
    protected PrdvCalendarRef() {
    }

    public PrdvCalendarRef(String id) {
        this(id,null,null,null,null);
    }
    public PrdvCalendarRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public PrdvCalendarRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName, longName, photo, "PrdvCalendar");
    }

    public PrdvCalendarRef(PrdvCalendar entity) {
        super(entity, "PrdvCalendar");
    }

    public static PrdvCalendarRef of(String id) {
        return (NBlankable.isBlank(id))?null:new PrdvCalendarRef(id);
    }

    public static PrdvCalendarRef of(PrdvCalendar entity) {
        if(entity==null){
            return null;
        }
        return new PrdvCalendarRef(entity);
    }
}
