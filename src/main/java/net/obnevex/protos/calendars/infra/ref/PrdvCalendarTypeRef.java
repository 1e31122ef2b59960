package net.obnevex.protos.calendars.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Calendars")
public class PrdvCalendarTypeRef extends AppEntityRef {
    protected PrdvCalendarTypeRef() {
    }

    public PrdvCalendarTypeRef(String id) {
        this(id,null,null,null,null);
    }
    public PrdvCalendarTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public PrdvCalendarTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName, longName, photo, "PrdvCalendarType");
    }

    public PrdvCalendarTypeRef(PrdvCalendarType entity) {
        super(entity, "PrdvCalendarType");
    }

    public static PrdvCalendarTypeRef of(String id) {
        return (NBlankable.isBlank(id))?null:new PrdvCalendarTypeRef(id);
    }

    public static PrdvCalendarTypeRef of(PrdvCalendarType entity) {
        if(entity==null){
            return null;
        }
        return new PrdvCalendarTypeRef(entity);
    }
}
