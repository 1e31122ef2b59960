package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;

@TypeScriptModel("EduStudents")
@Generated
public class EduStudentMilestoneRef extends AppEntityRef {

    protected EduStudentMilestoneRef() {
    }

    public EduStudentMilestoneRef(String id) {
        this(id, null, null, null, null);
    }

    public EduStudentMilestoneRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduStudentMilestoneRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduStudentMilestone");
    }

    public EduStudentMilestoneRef(EduStudentMilestone entity) {
        super(entity, "EduStudentMilestone");
    }


    public static EduStudentMilestoneRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduStudentMilestoneRef(id);
    }

    public static EduStudentMilestoneRef of(EduStudentMilestone entity) {
        return entity == null ? null : new EduStudentMilestoneRef(entity);
    }
}
