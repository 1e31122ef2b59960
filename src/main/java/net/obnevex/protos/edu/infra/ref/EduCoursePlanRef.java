package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;

@TypeScriptModel("Edu")
@Generated
public class EduCoursePlanRef extends AppEntityRef {
    protected EduCoursePlanRef() {
    }

    public EduCoursePlanRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCoursePlanRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCoursePlanRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCoursePlan");
    }

    public EduCoursePlanRef(EduCoursePlan entity) {
        super(entity, "EduCoursePlan");
    }

    public static EduCoursePlanRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCoursePlanRef(id);
    }

    public static EduCoursePlanRef of(EduCoursePlan entity) {
        if (entity == null) {
            return null;
        } else {

            return new EduCoursePlanRef(entity);
        }
    }

}
