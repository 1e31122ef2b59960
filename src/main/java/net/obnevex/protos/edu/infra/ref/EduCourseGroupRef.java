package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;

@TypeScriptModel("Edu")
@Generated
public class EduCourseGroupRef extends AppEntityRef {
    protected EduCourseGroupRef() {
    }

    public EduCourseGroupRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCourseGroupRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCourseGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCourseGroup");
    }

    public EduCourseGroupRef(EduCourseGroup entity) {
        super(entity, "EduCourseGroup");
    }

    public static EduCourseGroupRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCourseGroupRef(id);
    }

    public static EduCourseGroupRef of(EduCourseGroup entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCourseGroupRef(entity);
        }
    }

}
