package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;

@TypeScriptModel("EduStudents")
@Generated
public class EduStudentSubscriptionStatusRef extends AppEntityRef {

    protected EduStudentSubscriptionStatusRef() {
    }

    public EduStudentSubscriptionStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public EduStudentSubscriptionStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduStudentSubscriptionStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduStudentSubscriptionStatus");
    }

    public EduStudentSubscriptionStatusRef(EduStudentSubscriptionStatus entity) {
        super(entity, "EduStudentSubscriptionStatus");
    }


    public static EduStudentSubscriptionStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduStudentSubscriptionStatusRef(id);
    }

    public static EduStudentSubscriptionStatusRef of(EduStudentSubscriptionStatus entity) {
        return entity == null ? null : new EduStudentSubscriptionStatusRef(entity);
    }
}
