package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;

@TypeScriptModel("EduTeachers")
@Generated
public class EduTeacherDegreeRef extends AppEntityRef {

    protected EduTeacherDegreeRef() {
    }

    public EduTeacherDegreeRef(String id) {
        this(id, null, null, null, null);
    }

    public EduTeacherDegreeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduTeacherDegreeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduTeacherDegree");
    }

    public EduTeacherDegreeRef(EduTeacherDegree entity) {
        super(entity, "EduTeacherDegree");
    }


    public static EduTeacherDegreeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduTeacherDegreeRef(id);
    }

    public static EduTeacherDegreeRef of(EduTeacherDegree entity) {
        return entity == null ? null : new EduTeacherDegreeRef(entity);
    }
}
