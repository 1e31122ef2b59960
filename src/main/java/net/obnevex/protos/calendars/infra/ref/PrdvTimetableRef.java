package net.obnevex.protos.calendars.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Calendars")
public class PrdvTimetableRef extends AppEntityRef {
    protected PrdvTimetableRef() {
    }

    public PrdvTimetableRef(String id) {
        this(id,null,null,null,null);
    }
    public PrdvTimetableRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public PrdvTimetableRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName, longName, photo, "PrdvTimetable");
    }

    public PrdvTimetableRef(PrdvTimetable entity) {
        super(entity, "PrdvTimetable");
    }

    public static PrdvTimetableRef of(String id) {
        return (NBlankable.isBlank(id))?null:new PrdvTimetableRef(id);
    }

    public static PrdvTimetableRef of(PrdvTimetable entity) {
        if(entity==null){
            return null;
        }
        return new PrdvTimetableRef(entity);
    }
}
