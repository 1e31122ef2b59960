package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;

@TypeScriptModel("Edu")
@Generated
public class EduCoursePlanSyllabusRef extends AppEntityRef {
    protected EduCoursePlanSyllabusRef() {
    }

    public EduCoursePlanSyllabusRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCoursePlanSyllabusRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCoursePlanSyllabusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCoursePlanSyllabus");
    }

    public EduCoursePlanSyllabusRef(EduCoursePlanSyllabus entity) {
        super(entity, "EduCoursePlanSyllabus");
    }

    public static EduCoursePlanSyllabusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCoursePlanSyllabusRef(id);
    }

    public static EduCoursePlanSyllabusRef of(EduCoursePlanSyllabus entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCoursePlanSyllabusRef(entity);
        }
    }

}
