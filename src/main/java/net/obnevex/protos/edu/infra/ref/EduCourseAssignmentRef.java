package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;

@TypeScriptModel("EduTeachers")
@Generated
public class EduCourseAssignmentRef extends AppEntityRef {
    protected EduCourseAssignmentRef() {
    }

    public EduCourseAssignmentRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCourseAssignmentRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCourseAssignmentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCourseAssignment");
    }

    public EduCourseAssignmentRef(EduCourseAssignment entity) {
        super(entity, "EduCourseAssignment");
    }

    public static EduCourseAssignmentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCourseAssignmentRef(id);
    }

    public static EduCourseAssignmentRef of(EduCourseAssignment entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCourseAssignmentRef(entity);
        }
    }

}
